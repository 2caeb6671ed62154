/*
 * Forwards the picked option's id to the search view model.
 */
package app.feed.listeners

import app.filter.SizeDialog.SizeDialogItem

class SearchItemSelectListener(private val fragment: SearchFragment) :
    (SizeDialogItem) -> Unit {
    @Override
    override fun invoke(item: SizeDialogItem) {
        fragment.viewModel.onOptionSelected(item.id)
    }
}
