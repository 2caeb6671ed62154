/*
 * On a successful share, posts a one-shot share navigation with the result's title and
 * description, then clears isSharing.
 */
package app.rewards

import app.catalog.ShareResult
import app.ui.OneShotEvent
import app.ui.NavigationTarget

class ShareResultHandler(val viewModel: RewardDetailViewModel2) : (ShareResult) -> Unit {
    override fun invoke(p1: ShareResult) {
        val navTarget = NavigationTarget.ShareNavigation(
            p1.title,
            p1.description
        )
        viewModel.navigationEvent.value = OneShotEvent(navTarget)
        viewModel.isSharing.set(false)
    }
}
