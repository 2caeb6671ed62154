package app.feed.listeners

import feed.items.CommerceFeedItem

/** What a tap on a product of the search results does with that product. */
fun interface ProductClickHandler {
    fun invoke(item: CommerceFeedItem)
}
