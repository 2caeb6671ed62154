/*
 * Turns a one-shot list of size items into a size dialog for the search fragment, whose selection
 * is handled by SearchItemSelectListener.
 */
package app.feed.listeners

import app.catalog.SizeItem
import app.filter.SizeDialog
import app.ui.OneShotEvent

internal class CampaignListObserver(private val fragment: SearchFragment) : (Any) -> Unit {

    override fun invoke(value: Any) {
        value as OneShotEvent<List<SizeItem>>
        // When the event yields no content, nothing is shown.
        val sizeItems = value.getContentIfNotHandled() ?: return

        val context = fragment.requireContext()
        SizeDialog(context).apply {
            // All three arguments use the same id and label mapping: every item, only the
            // available ones, and the first item flagged selected, or null when none is.
            show(
                sizeItems.map { SizeDialog.SizeDialogItem(it.id, it.label) },
                sizeItems
                    .filter { it.isAvailable }
                    .map { SizeDialog.SizeDialogItem(it.id, it.label) },
                sizeItems
                    .firstOrNull { it.isSelected }?.let {
                        SizeDialog.SizeDialogItem(it.id, it.label)
                    },
                SearchItemSelectListener(fragment)
            )
        }
    }
}
