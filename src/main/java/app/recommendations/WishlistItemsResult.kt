package app.recommendations

import feed.items.CommerceFeedItem

/**
 * In-stock and out-of-stock lists are stored as given, unchecked against wishlistItems.
 */
data class WishlistItemsResult(
    val wishlistItems: List<WishlistItem>,
    val shareUrl: String?,
    val mayWeSuggestItems: List<CommerceFeedItem>,
    val storeName: String?,
    val inStockItems: List<WishlistItem>,
    val outOfStockItems: List<WishlistItem>,
    val shareCode: String?,
    val listName: String?,
    val listId: String?
)
