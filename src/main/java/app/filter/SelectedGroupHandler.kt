/*
 * Opens a group's options in the panel, shows the back button, shows the group title in upper case
 * in emptyView and records the group as selected.
 */
package app.filter

import android.view.View
import java.util.Locale

class SelectedGroupHandler(
    private val receiver: FilterPanelState
) : (FilterPanelState.FilterGroup) -> Unit {
    override fun invoke(group: FilterPanelState.FilterGroup) {
        receiver.showGroupOptions(group)
        val binding = receiver.binding
        binding.backButton.setVisibility(View.VISIBLE)
        val uppercase = group.title.uppercase(Locale.ROOT)
        binding.emptyView.text = uppercase
        receiver.selectedGroup = group
    }
}
