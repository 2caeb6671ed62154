/*
 * Turns home-feed campaign data into earn feed items. filterEarnActivities keeps earn activity
 * placements that carry content. toActivityMap pairs each campaign it is given with items built
 * from its point-bearing activities. mapContentItem builds one item, taking the category from the
 * activity's first tag, or from a campaign_category entry in its extra data when there are no
 * tags.
 */
package app.activities

import campaign.SourceCampaignInfo
import app.graphql.GetHomeFeedDataQuery.GetHomeFeedDatum
import app.graphql.GetHomeFeedDataQuery.OnUserActivityExtended
import app.checkout.models.PlacementType
import base.BaseRepository
import feed.items.ActivityCategory2
import feed.items.EarnFeedItem

class ActivityMapper() : BaseRepository() {

    companion object {

        fun toActivityMap(campaigns: ArrayList<GetHomeFeedDatum>): Map<GetHomeFeedDatum, List<EarnFeedItem>> {

            // Every campaign becomes a key, and one with null content maps to an empty list.
            // Content whose activity part is null or has zero or negative points is dropped, so
            // content worth [5, 0] points gives one item.
            return campaigns.associateWith { homeFeedDatum ->
                (homeFeedDatum.ctContent?.let { content ->
                    content.filter { entity -> (entity.onUserActivityExtended?.numPoints ?: 0) > 0 }
                        .let {
                            it.mapNotNull { content ->
                                content.onUserActivityExtended?.let { activity -> mapContentItem(activity,homeFeedDatum) }
                            }
                        }
                } ?: emptyList())
            }.toMap()
        }



        internal fun mapContentItem(activity: OnUserActivityExtended,homeFeedDatum: GetHomeFeedDatum): EarnFeedItem {

            // Tags take precedence: when any tag exists, only the first tag's name is matched, and
            // extra data is not read even when that name is unknown, which gives Other.
            val category = if (!activity.activityTags.isNullOrEmpty()) {
                val categoryString = activity.activityTags!!.first().tagName
                when {
                    categoryString == "store check in" -> ActivityCategory2.StoreCheckIn
                    categoryString == "event check in" -> ActivityCategory2.EventCheckIn
                    categoryString == "employee only" -> ActivityCategory2.EmployeeOnly
                    else -> ActivityCategory2.Other
                }
            } else {
                // Reached for a null or empty tag list; a missing campaign_category key gives
                // null, which falls to Other.
                val extraDataMap = activity.extraData.toExtraDataMap()
                val cat =  extraDataMap["campaign_category"]
                when {
                    cat == "social_complete once" -> ActivityCategory2.SocialCompleteOnce
                    cat == "feedback_feedback" -> ActivityCategory2.Feedback
                    cat == "earn_video" -> ActivityCategory2.Video
                    cat == "earn_campaign" -> ActivityCategory2.Campaign
                    cat == "earn_reoccurring" -> ActivityCategory2.Recurring
                    else -> ActivityCategory2.Other
                }
            }

            // Identity, points and image come from the activity, while the help text and the
            // source campaign name, id and category come from the enclosing campaign.
            return EarnFeedItem(
                id = activity.id,
                title = activity.title,
                numberOfPoints = activity.numPoints,
                imageLink = activity.image,
                name = activity.name,
                helpText = homeFeedDatum.helpText,
                sourceCampaignInfo = SourceCampaignInfo(homeFeedDatum.campaignName,homeFeedDatum.campaignId,homeFeedDatum.campaignCategory),
                earnCategory = category
            )
        }


        /**
         * Keeps a campaign only when its category is exactly "Earn" (case-sensitive), its type is
         * ACTIVITY and its content is non-null and non-empty, preserving input order.
         */
        fun filterEarnActivities(campaigns: List<GetHomeFeedDatum>):ArrayList<GetHomeFeedDatum> {
            val filteredList = ArrayList<GetHomeFeedDatum>()
            campaigns.forEach {
               if(it.campaignCategory=="Earn") {
                   if (it.type == PlacementType.ACTIVITY) {
                       it.ctContent?.let { it1 ->
                           if (it1.isNotEmpty()) {
                               filteredList.add(it)
                           }
                       }
                   }
               }
               }
            return filteredList

        }

    }
}
