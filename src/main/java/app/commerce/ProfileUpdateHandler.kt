/*
 * Reacts to a share result by posting a one-shot share navigation with its title and description,
 * then setting the view model's isExpanded to false.
 */
package app.commerce

import app.catalog.ShareResult
import app.ui.OneShotEvent
import app.ui.NavigationTarget

class ProfileUpdateHandler(private val viewModel: ProductDetailViewModel) : (ShareResult) -> Unit {
    override fun invoke(p1: ShareResult) {
        viewModel.navigationEvents.value = OneShotEvent(
            NavigationTarget.ShareNavigation(
                p1.title,
                p1.description,
            )
        )
        viewModel.isExpanded.set(false)
    }
}
