/*
 * Opens the filter panel from one-shot panel data. A FilterPanelState is built for the search
 * fragment, and its sheet's dialog is given the sheet's root view as content before it is shown.
 */
package app.feed.listeners

import app.filter.FilterPanelState
import app.ui.OneShotEvent
import androidx.lifecycle.lifecycleScope

internal class ViewModelObserver(private val fragment: SearchFragment) : (Any) -> Unit {

    override fun invoke(value: Any) {
        val content = (value as OneShotEvent<FilterPanelState.FilterPanelData>).getContentIfNotHandled()
            ?: return
        // Work launched in the view lifecycle scope is cancelled when the fragment's view is
        // destroyed.
        val state = FilterPanelState(fragment.requireContext(), content, fragment.viewLifecycleOwner.lifecycleScope)
        val sheet = state.sheet
        val root = sheet.binding.root
        val dialog = sheet.dialog
        dialog.setContentView(root)
        dialog.show()
    }
}
