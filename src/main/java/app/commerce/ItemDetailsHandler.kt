/*
 * Reacts to a ShareResult by sending a one-shot share navigation event that carries its title and
 * description, then clears the EarnDetailViewModel's refresh request flag.
 */
package app.commerce

import app.catalog.ShareResult
import app.ui.NavigationTarget
import app.ui.OneShotEvent

class ItemDetailsHandler(
    val b: EarnDetailViewModel
) : (ShareResult) -> Unit {
    override fun invoke(shareResult: ShareResult) {
        b.navigationEvent.setValue(
            OneShotEvent(
                NavigationTarget.ShareNavigation(
                    shareResult.title,
                    shareResult.description
                )
            )
        )
        b.refreshRequest.setEnabled(false)
    }
}
