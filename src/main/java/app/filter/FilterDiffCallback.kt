/*
 * Tells a RecyclerView diff which FilterItem rows are the same row and whether a row's content
 * changed. Rows of different classes never match; otherwise identity comes from the id of each
 * row's wrapped group or option, and content from equals.
 */
package app.filter

import androidx.recyclerview.widget.DiffUtil

class FilterDiffCallback : DiffUtil.ItemCallback<FilterItem>() {

    override fun areItemsTheSame(oldItem: FilterItem, newItem: FilterItem): Boolean {
        when {
            oldItem::class.java != newItem::class.java -> return false
        }
        // As an expression without else, this when must cover every FilterItem subtype, so a new
        // subtype needs a branch here before it compiles.
        return when (oldItem) {
            is ChipsExpandedItem -> {
                // The cast can't fail, because rows of differing classes already returned false
                // above.
                newItem as ChipsExpandedItem
                newItem.chipGroup.id == oldItem.chipGroup.id
            }
            is GroupCollapsedItem -> {
                newItem as GroupCollapsedItem
                newItem.collapsedGroup.id == oldItem.collapsedGroup.id
            }
            is GroupOptionItem -> {
                newItem as GroupOptionItem
                newItem.groupOptionItem.id == oldItem.groupOptionItem.id
            }
            is PriceRangeItem -> {
                // Any two PriceRangeItem rows count as the same row, so a change between them
                // shows up as changed content rather than a removal and an insertion.
                true
            }
            is SwitchItem -> {
                newItem as SwitchItem
                newItem.switchOptionItem.id == oldItem.switchOptionItem.id
            }
        }
    }

    override fun areContentsTheSame(oldItem: FilterItem, newItem: FilterItem): Boolean {
        when {
            oldItem::class.java != newItem::class.java -> return false
        }
        return oldItem == newItem
    }
}
