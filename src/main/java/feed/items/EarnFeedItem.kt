package feed.items

import app.feed3.FeedItem2
import app.feed3.FeedItemType
import app.feed3.HasImageLink
import campaign.SourceCampaignInfo

/**
 * How to earn feed item.
 */
data class EarnFeedItem(
        override val id: String,
        override val title: String,
        val numberOfPoints: Int,
        val modifier: String = "",
        override val imageLink: String?,
        val name: String,
        val helpText: String?,
        override val sourceCampaignInfo: SourceCampaignInfo?,
        val earnCategory: ActivityCategory2,
        override val type: FeedItemType = FeedItemType.EARN_CARD
) : FeedItem2, HasImageLink
