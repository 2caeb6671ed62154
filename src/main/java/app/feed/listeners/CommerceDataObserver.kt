/*
 * Turns a one-shot list of sizes into a size picker dialog. An event that was already handled
 * yields null and shows nothing. Each item's first two components become the dialog's id and
 * label. The full list, the available subset and the first selected item are passed in, and a pick
 * is routed back to the fragment's view model.
 */
package app.feed.listeners

import app.catalog.SizeItem
import app.filter.SizeDialog
import app.filter.SizeDialog.SizeDialogItem
import app.ui.OneShotEvent
import com.galdatec.hatch.feed.presentation.view.CommerceDetailFragment

class CommerceDataObserver(private val fragment: CommerceDetailFragment) : (OneShotEvent<List<SizeItem>>) -> Unit {
    override fun invoke(event: OneShotEvent<List<SizeItem>>) {
        val list = event.getContentIfNotHandled()
        if (list != null) {
            val context = fragment.requireContext()
            val sizeDialog = SizeDialog(context)
            sizeDialog.show(
                ArrayList(list.map { (id, label) -> SizeDialogItem(id, label) }),
                ArrayList(list.filter { it.isAvailable }.map { (id, label) -> SizeDialogItem(id, label) }),
                list.firstOrNull { it.isSelected }?.let { (id, label) -> SizeDialogItem(id, label) },
                CommerceItemSelectListener(fragment)
            )
        }
    }
}
