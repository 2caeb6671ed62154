/*
 * Holds one activity entry shown in a carousel, with its point count.
 */
package app.feed4

import campaign.SourceCampaignInfo

data class ActivityCarouselItem(
    val id: String,
    val title: String,
    val numberOfPoints: Int,
    val imageLink: String?,
    val sourceCampaignInfo: SourceCampaignInfo? = null
)
