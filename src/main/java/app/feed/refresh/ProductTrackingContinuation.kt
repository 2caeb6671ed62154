/*
 * Removes a product from the wishlist and, only when the removal succeeds, records a
 * wishlist-toggle analytics event for the product detail screen. After that it ends loading and
 * reloads the favorites.
 */
package app.feed.refresh

import app.analytics.AnalyticsTracker
import app.ui.OneShotEvent
import app.ui.toUsZipCode
import app.util.withCountry
import feed.items.CommerceFeedItem
import address.regions.Either

internal suspend fun ProductFavoritesViewModel.trackWishlistRemoval(productId: String, product: CommerceFeedItem) {
        // A failed removal sends no analytics; it ends loading and posts a one-shot load event. On
        // success, the product's category paths are joined into one sub-category string, and a
        // null SKU stays null through the safe calls.
        when (wishlistRemover.fetch(productId)) {
            is Either.Left -> {
                isLoading.value = false
                loadEvents.value = OneShotEvent(Unit)
            }
            is Either.Right -> {
                // listId and listName are null if no wishlist has been loaded into wishlist.
                AnalyticsTracker.trackWishlistToggle(
                    tracker,
                    AnalyticsTracker.Screen.PDP,
                    listId = wishlist?.listId.orEmpty(),
                    listName = wishlist?.listName,
                    price = product.currentPrice,
                    product = AnalyticsTracker.Product(
                        productSKU = product.productSku?.toUsZipCode()?.withCountry("us"),
                        productName = product.title,
                        productPrice = product.currentPrice,
                        productBrand = product.brand,
                        productSubCategory = product.categoryPaths.joinToString(),
                    ),
                )
                // Loading ends only after the tracking call returns, and then the favorites are
                // reloaded.
                isLoading.value = false
                reloadFavorites()
            }
        }
    }
