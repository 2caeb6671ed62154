/*
 * Holds one commerce product shown in a carousel: optional price, category paths, colour, brand
 * and product group and SKU.
 */
package app.feed4

import campaign.SourceCampaignInfo

data class CommerceCarouselItem(
    val id: String,
    val title: String,
    val price: Float?,
    val imageLink: String?,
    val categoryPaths: List<String>,
    val color: String?,
    val brand: String?,
    val sourceCampaignInfo: SourceCampaignInfo? = null,
    val productGroup: String?,
    val productSku: String?,
)
