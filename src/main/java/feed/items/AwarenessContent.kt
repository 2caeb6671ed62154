package feed.items

import app.feed3.FeedItem
import app.feed3.FeedItemType

/**
 * The stash welcome card, which points new members to how the points club works. Its card shows a
 * fixed label, so only the item's identity is carried.
 */
data class AwarenessContent(
    override val id: String,
    override val title: String
) : FeedItem {
    override val type: FeedItemType = FeedItemType.STASH_WELCOME
}
