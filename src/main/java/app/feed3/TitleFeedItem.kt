package app.feed3

/** A section title row of a feed list; the title is its id. */
data class TitleFeedItem(override val title: String) : FeedItem {
    override val id: String get() = title
    override val type: FeedItemType get() = FeedItemType.SUGGESTION_SECTION_TITLE
}
