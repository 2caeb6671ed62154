package feed.items

import app.feed3.FeedItem
import app.feed3.FeedItemType
import campaign.SourceCampaignInfo

/**
 * A survey activity of a home feed placement: the user answers it by entering text or by picking
 * one of several texts ([pickType]). It is a plain [FeedItem] (no image card), identified by its
 * activity.
 */
data class PickItemModel(
    val activityId: String,
    override val title: String,
    val pickType: PickType,
    val image: String?,
    val name: String,
    val helpText: String?,
    val sourceCampaignInfo: SourceCampaignInfo?
) : FeedItem {
    override val id: String
        get() = activityId

    override val type: FeedItemType = FeedItemType.Pick
}
