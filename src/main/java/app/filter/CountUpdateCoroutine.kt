/*
 * Counts the results for the current selection and price through the panel's fetcher, then on the
 * main thread sets the first button's label and whether it is enabled.
 */
package app.filter

import com.galdatec.hatch.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FilterPanelState.updateCount() {
    val fetcher = panelData.fetcher
    val selection = buildSelection()
    val price = selectedPrice
    val result = fetcher.invoke(selection, price)
    // The fetch above runs in the caller's context, and only the view changes move to
    // Dispatchers.Main.
    withContext(Dispatchers.Main) {
        val b = binding
        // The button is enabled and shows the count only when the count is positive and the
        // selection is not the default; a null or zero count gives the plain label.
        val isEnabled = if (result != null && result > 0) {
            val selectedKeywordSet = selectedKeywords.toSet()

            val suggestions = panelData.groups
                ?.flatMap { it.options }
                ?: emptyList()

            // The default keywords are the ids of every option in every group, and null groups
            // give an empty set.
            val defaultSuggestions = suggestions.map { it.id }.toSet()
            val isSameKeywords = selectedKeywordSet == defaultSuggestions

            val isSelection = selectedPrice == panelData.defaultPrice
            val isDefault = isSameKeywords && isSelection
            if (isDefault) {
                b.firstButton.setText(b.root.context.getResources().getString(R.string.filter_show_results))
                false
            } else {
                b.firstButton.setText(
                    b.root.context.getResources()
                        .getString(R.string.filter_show_results_count, result)
                )
                true
            }
        } else {
            b.firstButton.setText(b.root.context.getResources().getString(R.string.filter_show_results))
            false
        }
        b.firstButton.setEnabled(isEnabled)
    }
}
