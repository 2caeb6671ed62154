package app.feed.listeners

import feed.items.CommerceFeedItem

/** What a tap on the favorite button of a product in the search results does with that product. */
fun interface SearchResultHandler {
    fun invoke(item: CommerceFeedItem)
}
