/*
 * A suspend extension on StoreSelectionViewModel that fetches stores for one location. On failure
 * it navigates to the empty-store state. On success it publishes a list made of a header followed
 * by one item per nearby store.
 */
package app.storelocator

import android.location.Location
import app.stores.ui.ListEntry
import app.stores.ui.StoreItemFactory
import app.stores.ui.StoresByCategoryContent
import app.stores.ui.StoresByCategoryStoreItem
import app.stores.ui.ListHeader
import app.ui.OneShotEvent
import feed.navigation.EmptyStoreState
import address.regions.Either
import app.ui.NavigationTarget

suspend fun StoreSelectionViewModel.loadStores(location: Location) {
    when (val productResponse = storesUseCase.fetch(location)) {
        is Either.Left -> {
            // The loading flag is cleared in both branches, so the spinner stops whether or not
            // the fetch worked.
            isLoading.value = false
            navigationEvents.value = OneShotEvent(
                NavigationTarget.CartNavigation(EmptyStoreState())
            )
        }
        is Either.Right -> {
            isLoading.value = false

            val context = getApplication<android.app.Application>().applicationContext
            val items: List<StoresByCategoryStoreItem> =
                productResponse.value.nearbyStores.map {
                    StoreItemFactory.createStoreItem(it, context)
                }

            val content = ArrayList<ListEntry>()
            // The header goes in first, so the store items start at index 1.
            content.add(ListHeader(0))
            content.addAll(items)

            storeList.set(StoresByCategoryContent(content))
        }
    }
}
