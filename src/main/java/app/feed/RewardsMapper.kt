/*
 * Turns home-feed data entries into reward feed items, keyed by their entry. groupOffers keeps
 * only content that carries user reward details. It derives a display state from stock and dates
 * and a category from the details' extra data, and it copies the entry's campaign info onto every
 * item.
 */
package app.feed

import app.activities.ActivityMapParser
import app.graphql.GetHomeFeedDataQuery.CtContent
import app.graphql.GetHomeFeedDataQuery.GetHomeFeedDatum
import base.BaseRepository
import campaign.SourceCampaignInfo
import feed.items.RewardCategory
import feed.items.RewardFeedItem
import feed.items.RewardState
import java.util.concurrent.TimeUnit

class RewardsMapper : BaseRepository() {
    companion object {
        fun groupOffers(list: ArrayList<GetHomeFeedDatum>): Map<GetHomeFeedDatum, List<RewardFeedItem>> {
            // Dates here are epoch seconds. Days left are truncated and go negative once the end
            // has passed, and a missing end date gives Int.MAX_VALUE. It is only called inside the
            // let below, where onUserRewardDetails is non-null.
            fun CtContent.daysUntilExpiry(): Int =
                onUserRewardDetails!!.dateEnd
                    ?.let { end ->
                        TimeUnit.SECONDS.toDays(
                            end - TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                        ).toInt()
                    } ?: Int.MAX_VALUE
            val map1 = mutableMapOf<GetHomeFeedDatum, List<RewardFeedItem>>()
            list.forEach { datum ->
                val sourceCampaignInfo = SourceCampaignInfo(
                    id = datum.campaignId,
                    name = datum.campaignName,
                    category = datum.campaignCategory
                )

                // Content without reward details is dropped, and a null content list gives an
                // empty list. An entry equal to an earlier one replaces that entry's list.
                map1[datum] = datum.ctContent?.mapNotNull { ctContent ->
                    ctContent.onUserRewardDetails?.let { rewardDetails ->
                        val quantity = rewardDetails.currentQuantity ?: 0
                        val totalQuantity = rewardDetails.totalQuantity ?: 0
                        val endDate = ctContent.daysUntilExpiry()
                        // The first matching case wins, so stock outranks dates: 5 left of 100 and
                        // ending in 1 day gives LowStock(5), not ExpiringSoon. Missing quantities
                        // count as 0, and a total of 0 skips both stock states. ExpiringSoon needs
                        // noEndDate to be null or 0 and at most 2 days left, which includes
                        // rewards that have already ended.
                        val modifier = when {
                          quantity == 0 && totalQuantity > 0 -> RewardState.SoldOut
                          quantity <= 10 && totalQuantity > 0 -> RewardState.LowStock(quantity)
                          (rewardDetails.noEndDate?:0) == 0 && endDate <= 2 -> RewardState.ExpiringSoon(endDate)

                          // New means the reward started less than 10 days ago; a missing
                          // dateStart counts as epoch 0 and never qualifies.
                          TimeUnit.SECONDS.toDays(
                              TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - (rewardDetails.dateStart
                                  ?: 0)
                          ) < 10 -> RewardState.New

                            else -> RewardState.Regular
                        }

                        // The category is read from the "campaign_category" key of the parsed
                        // extraData; any other or missing value gives Other.
                        val category =
                            when (ActivityMapParser.parseJsonToMap(rewardDetails.extraData)["campaign_category"]) {
                                "reward_physical" -> RewardCategory.Physical
                                "reward_digital" -> RewardCategory.Digital
                                "reward_gain access" -> RewardCategory.GainAccess
                                else -> RewardCategory.Other
                            }

                        // isSoldOut uses the same rule as the SoldOut state above.
                        RewardFeedItem(
                            id = rewardDetails.rewardId,
                            title = rewardDetails.title,
                            modifier = modifier,
                            imageLink = rewardDetails.image,
                            points = rewardDetails.numPoints,
                            isSoldOut = quantity == 0 && totalQuantity > 0,
                            helpText = datum.helpText,
                            sourceCampaignInfo = sourceCampaignInfo,
                            rewardCategory = category
                        )
                    }
                } ?: emptyList()
            }
            // Returns a read-only copy of the built map.
            return map1.toMap()

        }
    }
}
