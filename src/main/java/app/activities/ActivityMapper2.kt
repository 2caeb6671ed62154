/*
 * Turns home-feed data into survey pick items and selects comment activity placements.
 * buildActivityMap walks each feed datum, tags its items with that datum's campaign name, id and
 * category, and keeps only items whose extended activity data names a recognized survey type.
 * filterCommentActivities works on the same datum type and is called independently of the map
 * builder.
 */
package app.activities

import android.util.Log
import campaign.SourceCampaignInfo
import feed.items.PickItemModel
import feed.items.PickType
import app.checkout.models.PlacementType
import app.graphql.GetHomeFeedDataQuery
import app.stash.Logger2
import app.stash.simpleName
import base.BaseRepository

class ActivityMapper2 : BaseRepository() {
    fun buildActivityMap(feedData: ArrayList<GetHomeFeedDataQuery.GetHomeFeedDatum>): Map<GetHomeFeedDataQuery.GetHomeFeedDatum, List<PickItemModel>>{
        val map = mutableMapOf<GetHomeFeedDataQuery.GetHomeFeedDatum, List<PickItemModel>>()
        feedData.forEach { datum ->
            val campaignId = datum.campaignId
            val campaignName = datum.campaignName
            val campaignCategory = datum.campaignCategory

            val sourceCampaignInfo = SourceCampaignInfo(campaignName, campaignId, campaignCategory)

            val ctContent = datum.ctContent

            // Items without onUserActivityExtended, or with an unrecognized survey_type, map to
            // null and are dropped; a null ctContent yields an empty list, so every datum still
            // gets an entry in the map.
            val pickItemModels = ctContent?.mapNotNull { item ->
                val pickType = item.onUserActivityExtended?.let { extended ->
                    val surveyType = ActivityMapParser.parseJsonToMap(extended.extraData)["survey_type"]
                    when (surveyType) {
                        "survey_freeform" -> PickType.ENTER_TEXT
                        "survey_multiple choice" -> PickType.PICK_TEXT
                        else -> {
                            Logger2.logInfo(item.simpleName(), "extraData[SURVEY_TYPE_EXTRA_DATA_JSON_KEY] value not recognized ($surveyType)")
                            null
                        }
                    }
                }

                pickType?.let {
                    item.onUserActivityExtended?.let { extended ->
                        PickItemModel(extended.id, extended.title, pickType, extended.image, extended.name, datum.helpText, sourceCampaignInfo)
                    }
                }
            } ?: emptyList()
            map[datum] = pickItemModels
        }
        return map.toMap()
    }
    fun filterCommentActivities(feedData: List<GetHomeFeedDataQuery.GetHomeFeedDatum>): ArrayList<GetHomeFeedDataQuery.GetHomeFeedDatum>{
        // Keeps a datum only if it is an ACTIVITY placement in the "Comment" category with at
        // least one content item; null or empty ctContent is excluded.
        val collect = feedData.filter {
            it.campaignCategory == "Comment" && it.type == PlacementType.ACTIVITY && !it.ctContent.isNullOrEmpty()
        }
        return ArrayList(collect)
    }
}
