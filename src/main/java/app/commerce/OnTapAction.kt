package app.commerce

import app.ui.NavigationTarget
import app.ui.OneShotEvent

/**
 * Hands the navigation event of a tapped feed item on to FeedViewModel's uiState, which the
 * screen observes.
 */
class OnTapAction(private val viewModel: FeedViewModel) : (OneShotEvent<out NavigationTarget>) -> Unit {
    override fun invoke(p1: OneShotEvent<out NavigationTarget>) {
        // OneShotEvent is a Java class and so invariant; the event only ever hands its content out.
        @Suppress("UNCHECKED_CAST")
        viewModel.uiState.value = p1 as OneShotEvent<NavigationTarget>
    }
}
