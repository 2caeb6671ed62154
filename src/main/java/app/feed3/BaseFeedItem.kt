package app.feed3

/**
 * The row that a floating banner of [type] takes in a feed list, and the item a tap on that banner
 * reports. [spacingPosition] is the banner's place in the list. A banner has no id or title of its
 * own: its id is its type's name and its title is empty. What the row shows is the adapter's banner
 * state, not the item, so no two items are equal: each new list rebinds the row.
 */
class BaseFeedItem(
    override val type: FeedItemType,
    val spacingPosition: Int = 0
) : FeedItem {
    override val id: String get() = type.name
    override val title: String get() = ""
}
