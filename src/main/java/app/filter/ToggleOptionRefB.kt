/*
 * Forwards a keyword suggestion to toggleOptionSelection on the panel state it was built with.
 */
package app.filter

internal class ToggleOptionRefB(
    private val receiver: FilterPanelState
) : (FilterPanelState.KeywordSuggestion) -> Unit {
    override fun invoke(suggestion: FilterPanelState.KeywordSuggestion) {
        receiver.toggleOptionSelection(suggestion)
    }
}
