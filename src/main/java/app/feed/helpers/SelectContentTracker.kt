/*
 * Sends analytics for a tapped feed card. The item's type is mapped to card data and view data,
 * which feed a select_content event whose fields depend on the item's concrete class. An item view
 * event follows. Subclasses supply only onItemSelected; the tracking is a static companion
 * function also callable from Java.
 */
package app.feed.helpers

import android.view.View
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.feed.mapping.FeedItemMapper
import app.feed3.FeedItem
import feed.items.CommerceFeedItem
import feed.items.EarnFeedItem
import feed.items.RewardFeedItem

abstract class SelectContentTracker {

    /**
     * Subclasses decide what a tap on the item at position does.
     */
    abstract fun onItemSelected(view: View, feedItem: FeedItem, position: Int)

    companion object {

        @JvmStatic
        fun trackSelectContent(feedItem: FeedItem, position: Int, screenName: String): Unit? {
            val feedItemType = FeedItemMapper.toItemTypeWrapper(feedItem.type) ?: return null
            val feedCardData = feedItemType.feedCard
            val screenDimensions = feedItemType.viewEventData

            val analyticsEvent = when (feedItem) {
                is CommerceFeedItem -> {
                    val commerceAction = feedItem.run {
                        // Only the first category path is reported; an empty list gives null.
                        val category = categoryPaths.firstOrNull()
                        // The Float price widens to Double, null staying null, and the list
                        // position becomes a Long index.
                        AnalyticsEvent.CommerceProduct(id, title, category, color, brand, currentPrice?.toDouble(), position.toLong()
                        )
                    }
                    mapOf(
                        "screenName" to screenName,
                        "item_id" to feedItem.id,
                        "clickType" to "product",
                        "items" to listOf(commerceAction.toParams())
                    ).let {
                        AnalyticsEvent.SelectContentCommerce("select_content", it)
                    }
                }
                is EarnFeedItem -> {
                    mapOf(
                        "screenName" to screenName,
                        "clickType" to "points",
                        "activityName" to feedItem.name,
                        "promotions" to listOf(mapOf(
                            "item_id" to feedItem.id,
                            "item_name" to feedItem.name,
                            "creative_name" to feedCardData.creativeName,
                            "creative_slot" to "$position"
                        ))
                    ).let {
                        AnalyticsEvent.SelectContentPoints("select_content", it)
                    }
                }
                is RewardFeedItem -> {
                    mapOf(
                        "screenName" to screenName,
                        "clickType" to "rewards",
                        "rewardID" to feedItem.id,
                        "promotions" to listOf(mapOf(
                            "item_id" to feedItem.id,
                            "item_name" to feedItem.title,
                            "creative_name" to feedCardData.creativeName,
                            "creative_slot" to "$position"
                        ))
                    ).let {
                        AnalyticsEvent.SelectContentReward("select_content", it)
                    }
                }
                else -> {
                    // Other item types take clickType from the mapped card data instead of a fixed
                    // string and add no type-specific id key.
                    mapOf(
                        "screenName" to screenName,
                        "clickType" to feedCardData.clickType,
                        "promotions" to listOf(mapOf(
                            "item_id" to feedItem.id,
                            "item_name" to feedItem.title,
                            "creative_name" to feedCardData.creativeName,
                            "creative_slot" to "$position"
                        ))
                    ).let {
                        AnalyticsEvent.SelectContentItem("select_content", it)
                    }
                }
            }

            // The select_content event goes out before the view event, and both are sent on every
            // mapped tap.
            Analytics.trackEvent(analyticsEvent)
            Analytics.trackEvent(AnalyticsEvent.ItemViewEvent(screenDimensions, feedItem.id,
                FeedItemMapper.toCardData(feedItem)))
            return Unit
        }
    }
}
