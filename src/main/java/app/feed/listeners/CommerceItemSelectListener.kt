/*
 * Forwards the id of the size picked in the dialog to the commerce fragment's view model as the
 * chosen variant.
 */
package app.feed.listeners

import app.filter.SizeDialog.SizeDialogItem
import com.galdatec.hatch.feed.presentation.view.CommerceDetailFragment

class CommerceItemSelectListener(private val fragment: CommerceDetailFragment) :
    (SizeDialogItem) -> Unit {
    @Override
    override fun invoke(item: SizeDialogItem) {
        fragment.viewModel.selectVariant(item.id)
    }
}
