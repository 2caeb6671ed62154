/*
 * Turns a share result into a share navigation event that carries its title and description, then
 * stops the refreshing indicator.
 */
package app.commerce

import app.catalog.ShareResult
import app.ui.OneShotEvent
import app.ui.NavigationTarget

class SearchResultNavigator(private val viewModel: PromoDetailViewModel) : Function1<ShareResult, Unit> {
    override fun invoke(p1: ShareResult) {
        viewModel.shareResult.postValue(
          OneShotEvent(NavigationTarget.ShareNavigation(p1.title, p1.description)))
        viewModel.isRefreshing.value = false
    }
}
