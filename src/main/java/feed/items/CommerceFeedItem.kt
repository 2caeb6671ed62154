/*
 * Holds the data for one commerce card in the feed: current and old price, image, category paths,
 * product identifiers and link, and a favorite flag that defaults to false.
 */
package feed.items

import app.feed3.FeedItem2
import app.feed3.FeedItemType

/**
 * Commerce feed item.
 */
data class CommerceFeedItem(
        override val id: String,
        override val title: String,
        val currentPrice: Float?,
        override val imageLink: String?,
        val helpText: String?,
        val oldPrice: Float?,
        val modifier: String? = null,
        val color: String? = null,
        val categoryPaths : List<String>,
        val brand: String? = null,
        val productGroupId: String? = null,
        val productSku: String?,
        val productLink: String? = null,
        val isFavorite: Boolean = false
) : FeedItem2 {
    /**
     * Fixed to COMMERCE_CARD and declared in the body, so it is left out of the generated equals,
     * hashCode, copy and toString.
     */
    override val type: FeedItemType = FeedItemType.COMMERCE_CARD
}
