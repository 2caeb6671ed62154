/*
 * Describes one reward card in the feed: its point cost, sold-out flag, RewardState modifier and
 * RewardCategory.
 */
package feed.items

import app.feed3.FeedItem2
import app.feed3.FeedItemType
import app.feed3.HasImageLink
import campaign.SourceCampaignInfo

data class RewardFeedItem(
        override val id: String,
        override val title: String,
        val modifier: RewardState,
        override val imageLink: String?,
        val points: Int,
        val isSoldOut: Boolean,
        val helpText: String?,
        override val sourceCampaignInfo: SourceCampaignInfo?,
        val rewardCategory: RewardCategory
) : FeedItem2, HasImageLink {
        /**
         * Fixed to REWARD_CARD, outside the constructor, so equals and copy ignore it.
         */
        override val type: FeedItemType = FeedItemType.REWARD_CARD
}
