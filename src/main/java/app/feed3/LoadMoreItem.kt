package app.feed3

/**
 * The last row of a carousel's list: a progress row shown while [progress] is set. It has no id
 * or title of its own.
 */
data class LoadMoreItem(val progress: Boolean) : FeedItem {
    override val id: String get() = "LoadMoreItem"
    override val title: String get() = ""
    override val type: FeedItemType get() = FeedItemType.CAROUSEL
}
