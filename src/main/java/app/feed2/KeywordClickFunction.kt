/*
 * Forwards a clicked keyword suggestion's id to the wrapped remove reference; as a Function1 it
 * can be passed wherever a lambda is expected.
 */
package app.feed2

import app.commerce.FilterStateLambda.FilterSectionLambda.RemoveSelectedFilterRef
import app.filter.FilterPanelState.KeywordSuggestion

class KeywordClickFunction(private val callback: RemoveSelectedFilterRef) :
    Function1<KeywordSuggestion, Unit> {
    override fun invoke(item: KeywordSuggestion) {
        callback(item.id)
    }
}
