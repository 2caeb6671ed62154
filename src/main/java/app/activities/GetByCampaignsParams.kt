/*
 * Carries home-feed campaigns and a refresh flag that is off by default.
 */
package app.activities

import app.graphql.GetHomeFeedDataQuery.GetHomeFeedDatum

data class GetByCampaignsParams(
    val campaignData: List<GetHomeFeedDatum>,
    val forcedRefresh: Boolean = false
)
