package app.feed.listeners

import app.feed3.MyFavoriteStoreFeedItem

/**
 * What a tap on the favorite-store row of a feed does with that store (the search screen hands
 * in its view model's favorite-store click).
 */
fun interface HomeLinkHandler {
    fun invoke(store: MyFavoriteStoreFeedItem)
}
