package app.feed3

import campaign.SourceCampaignInfo

/**
 * An item shown with an image, carrying the campaign it came from.
 */
interface HasImageLink {
    val imageLink: String?
    val sourceCampaignInfo: SourceCampaignInfo?
}
