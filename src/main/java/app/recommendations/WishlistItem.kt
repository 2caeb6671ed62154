/*
 * Pairs a feed item with its group SKU and its sizes.
 */
package app.recommendations

import feed.items.CommerceFeedItem

data class WishlistItem(
    val productFeedItem: CommerceFeedItem,
    val groupSku: String,
    val sizes: List<SizeDetails>,
) {
    /**
     * The first size marked favorite, or null if none is marked.
     */
    val favoriteSize = sizes.firstOrNull { it.isFavorite }
}
