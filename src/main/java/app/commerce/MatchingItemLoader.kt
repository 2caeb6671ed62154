/*
 * Builds the favorite store card for the product detail screen from the synced store list and the
 * user's saved favorite store id, and writes it to reviewSummary. A failed sync counts as an empty
 * store list.
 */
package app.commerce

import app.feed3.MyFavoriteStoreFeedItem
import app.store4.favoriteStoreId
import app.stores.formatStoreHours
import app.stores.formatStoreName
import app.stores.StoreModel
import address.regions.Either

class MatchingItemLoader(private val viewModel: ProductDetailViewModel) {
    suspend operator fun invoke() {
        val storeResult = viewModel.analytics.syncStores()
        val stores: List<StoreModel> = if (storeResult is Either.Right) storeResult.value else emptyList()
        val profile = viewModel.sessionStore.userSessionStore.getUserProfile()
        // When no favorite id is saved, reviewSummary is left as it was.
        if (!profile.favoriteStoreId.isNullOrEmpty()) {
            // Ids match without regard to case, so a saved "ab12" finds store "AB12". When no
            // store matches, reviewSummary is cleared so that an earlier card is not kept.
            val defaultStore = stores.firstOrNull({
                                              it.storeId().equals(profile.favoriteStoreId, ignoreCase = true) })
              .also { if (it == null) viewModel.reviewSummary.value = null }
            if (defaultStore != null) {
                val context = viewModel.application.applicationContext
                // The name and hours text are formatted with the application context, and the open
                // flag is copied straight from the store.
                viewModel.reviewSummary.value = MyFavoriteStoreFeedItem(title =
                                                           formatStoreName(defaultStore, context),
                                                           status = formatStoreHours(defaultStore, context),
                                                           image = 0,
                                                           isOpen = defaultStore.isOpen,
                                                           showShopNowButton = true,
                                                           // The store data holds no unread count; the item keeps its default.
                                                           isMyTopPick = false)
            }
        }
    }
}
