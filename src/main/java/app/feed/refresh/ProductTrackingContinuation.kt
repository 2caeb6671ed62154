package app.feed.refresh

import app.analytics.AnalyticsTracker
import app.ui.OneShotEvent
import app.ui.toUsZipCode
import app.util.withCountry
import feed.items.CommerceFeedItem
import address.regions.Either

/**
 * Tracking happens only after a successful removal. A failed removal fires a one-shot event
 * instead.
 */
internal suspend fun ProductFavoritesViewModel.trackWishlistRemoval(productId: String, product: CommerceFeedItem) {
        when (wishlistRemover.removeFromWishlist(productId)) {
            is Either.Left -> {
                loading.value = false
                loadEvents.value = OneShotEvent(Unit)
            }
            is Either.Right -> {
                // listId and listName are null if no wishlist has been loaded into wishlistResult.
                tracker.trackProductRemoval(
                    pageType = AnalyticsTracker.Page.PDP,
                    listId = wishlistResult?.listId,
                    listName = wishlistResult?.listName,
                    price = product.currentPrice,
                    product = AnalyticsTracker.ProductInfo(
                        variantId = product.productSku?.toUsZipCode()?.withCountry("us"),
                        productName = product.title,
                        productPrice = product.currentPrice,
                        productType = product.brand,
                        categories = product.categoryPaths.joinToString(),
                    ),
                )
                // Loading stays set until the tracking call returns.
                loading.value = false
                reloadFavorites()
            }
        }
    }
