/*
 * Carries a wishlist's items and its suggested feed items, with optional share, store and list
 * details. The in-stock and out-of-stock lists default to empty, and the nullable strings default
 * to null.
 */
package app.recommendations

import feed.items.CommerceFeedItem

data class WishlistItemsResult(
    val wishlistItems: List<WishlistItem>,
    val shareUrl: String? = null,
    val mayWeSuggestItems: List<CommerceFeedItem>,
    val storeName: String? = null,
    val inStockItems: List<WishlistItem> = emptyList(),
    val outOfStockItems: List<WishlistItem> = emptyList(),
    val shareCode: String? = null,
    val listName: String? = null,
    val listId: String? = null
)
