package app.feed3

/**
 * A row of a feed list: what the adapters and diff callbacks need to tell rows apart.
 */
interface FeedItem {
    val id: String
    val title: String
    val type: FeedItemType
}
