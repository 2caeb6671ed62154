/*
 * Turns wishlist actions into tracker events: each companion function picks an event name and
 * hands its arguments to the private track, which packs them with the product's fields into one
 * parameter map for the wrapped tracker.
 */
package app.analytics

import app.analytics2.AnalyticsTracker as EventTracker

/**
 * The product detail screen's wishlist events (a size saved as a favourite, a favourite removed),
 * handed on to the app's event tracker.
 */
class AnalyticsTracker(private val tracker: EventTracker) {

    enum class Screen { PDP }

    data class Product(
        val productSubCategory: String?,
        val productName: String?,
        val productPrice: Float?,
        val productBrand: String?,
        val productSKU: String?
    )

    /**
     * Both functions take the instance explicitly and differ only in the event name they pass to
     * track.
     */
    companion object {
        fun trackWishlistToggle(analyticsTracker: AnalyticsTracker, screen: Screen, listId: String, listName: String?, price: Float?, product: Product) =
            analyticsTracker.track("remove_from_wishlist", screen, listId, listName, price, product)

        fun trackVariantSelect(analyticsTracker: AnalyticsTracker, screen: Screen, listId: String, listName: String?, price: Float?, product: Product) =
            analyticsTracker.track("add_to_wishlist", screen, listId, listName, price, product)
    }

    /**
     * Nulls go into the map as null values, "screen" gets the enum's name (PDP gives "PDP"), and
     * "value" is the price argument.
     */
    private fun track(event: String, screen: Screen, listId: String, listName: String?, price: Float?, product: Product) =
        tracker.trackEvent(event, mapOf("screen" to screen.name, "list_id" to listId, "list_name" to listName, "value" to price,
            "item_name" to product.productName, "item_category" to product.productSubCategory, "item_brand" to product.productBrand, "item_id" to product.productSKU))
}
