package feed.items

import app.feed3.FeedItem2
import app.feed3.FeedItemType
import campaign.SourceCampaignInfo

/**
 * A store card of the home feed (a static "Store" campaign), shown as a promo card with its image.
 */
data class PromoContent(
    override val id: String,
    override val title: String,
    val promoImageUrl: String,
    override val sourceCampaignInfo: SourceCampaignInfo?,
    val helpText: String?
) : FeedItem2 {
    override val imageLink: String get() = promoImageUrl
    override val type: FeedItemType = FeedItemType.PROMO_CARD
}
