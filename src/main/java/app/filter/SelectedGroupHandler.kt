package app.filter

import android.view.View
import java.util.Locale

class SelectedGroupHandler(
    private val receiver: FilterPanelState
) : (FilterPanelState.FilterGroup) -> Unit {
    /**
     * Opens the group's options, shows back navigation and records the group as selected.
     */
    override fun invoke(group: FilterPanelState.FilterGroup) {
        receiver.showGroupOptions(group)
        val binding = receiver.binding
        val backButton = binding.backButton
        backButton.setVisibility(View.VISIBLE)
        val tvTitle = binding.emptyView
        val title = group.title
        // Locale.ROOT keeps casing independent of the device language.
        val uppercase = title.uppercase(Locale.ROOT)
        tvTitle.text = uppercase
        receiver.selectedGroup = group
    }
}
