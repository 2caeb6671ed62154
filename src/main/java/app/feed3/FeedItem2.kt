package app.feed3

import campaign.SourceCampaignInfo

/**
 * A feed card (commerce, reward, earn, promo or carousel child) with an image and, for campaign
 * content, the campaign it came from.
 */
interface FeedItem2 : FeedItem {
    val imageLink: String?

    val sourceCampaignInfo: SourceCampaignInfo?
        get() = null
}
