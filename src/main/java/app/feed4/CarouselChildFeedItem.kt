/*
 * Describes a child entry inside a carousel as a FeedItem2 with an image link, plus optional
 * detail text and product group, SKU and link.
 */
package app.feed4

import app.feed3.FeedItem2
import app.feed3.FeedItemType
import app.feed3.HasImageLink
import campaign.SourceCampaignInfo

data class CarouselChildFeedItem(
    override val id: String,
    override val type: FeedItemType,
    override val title: String,
    val detail: String?,
    override val imageLink: String?,
    override val sourceCampaignInfo: SourceCampaignInfo? = null,
    val productGroup: String? = null,
    val productSku: String? = null,
    val productLink: String? = null,
) : FeedItem2, HasImageLink
