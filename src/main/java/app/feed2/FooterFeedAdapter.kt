/*
 * Adds one footer row after the last item whenever the list is not empty. The footer uses
 * Int.MAX_VALUE as its view type, which no type id branch uses, and binds footerActions into its
 * layout.
 */
package app.feed2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.BR
import app.databinding2.CardBinding

class FooterFeedAdapter : FeedAdapter() {

    /**
     * Must be set before the first footer bind, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var footerActions : ModelHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedItemViewHolder {

        if (viewType == Int.MAX_VALUE) {
            val inflater = LayoutInflater.from(parent.context)
            val binding : ViewDataBinding = CardBinding.inflate(inflater, parent, false)
            return FeedItemViewHolder.FooterHolder(binding as CardBinding)
        }

        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: FeedItemViewHolder, position: Int) {
        if (holder is FeedItemViewHolder.FooterHolder) {
            val binding = holder.binding
            binding.setVariable(BR.actions, footerActions)
            binding.executePendingBindings()
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with 3 items, positions 0 to 2 return their type ids and position 3 returns the
        // footer type, so getItem(3) is never called.
        return if (currentList.isNotEmpty() && (position == currentList.size)) Int.MAX_VALUE else super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return if (currentList.isNotEmpty()) {
            super.getItemCount() +1
        } else super.getItemCount()
    }
}
