package app.feed.mapping

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsEvent.FeedCardType
import app.analytics.AnalyticsEvent.ViewEventType
import app.feed3.FeedItem2 as CommerceProduct
import app.feed3.FeedItem
import app.feed3.FeedItemType

/**
 * Maps FeedItem to:
 *  - CardData (analytics metadata built from the item's source campaign info)
 *  - ItemTypeWrapper (feed card type + view event type)
 */
object FeedItemMapper {

    /** Extract CardData from a CommerceProduct's source campaign info; null for other items. */
    fun toCardData(item: FeedItem): AnalyticsEvent.CardData? {
        // Only CommerceProduct items can produce CardData. Other item types yield null, and so
        // does a product without source campaign info.
        return when (item) {
            is CommerceProduct -> {
                val sourceCampaign = item.sourceCampaignInfo
                sourceCampaign?.let {
                    AnalyticsEvent.CardData(
                        categoryName = it.name,
                        categoryId = it.id,
                        categoryTypeStr = it.category
                    )
                }
            }
            else -> null
        }
    }

    /** Wrapper for Feed Card Type & View Event Type. (null means FAQ or unsupported) */
    fun toItemTypeWrapper(type: FeedItemType): ItemTypeWrapper? {
        return when (type) {
            // The wrapper pairs the card type shown in the feed with the event type reported when
            // the card is viewed.
            FeedItemType.COMMERCE_CARD -> ItemTypeWrapper(FeedCardType.COMMERCE, ViewEventType.PRODUCT)
            FeedItemType.REWARD_CARD -> ItemTypeWrapper(FeedCardType.REWARD, ViewEventType.REWARD)
            // EARN and SURVEY both report ViewEventType.ACTIVITY, so only their card type tells
            // them apart.
            FeedItemType.EARN_CARD -> ItemTypeWrapper(FeedCardType.EARN, ViewEventType.ACTIVITY)
            FeedItemType.SURVEY -> ItemTypeWrapper(FeedCardType.SURVEY, ViewEventType.ACTIVITY)
            // FAQ gives null, the same result as any type not listed here.
            FeedItemType.FAQ -> null
            FeedItemType.STASH_WELCOME -> ItemTypeWrapper(FeedCardType.STASH_WELCOME, ViewEventType.STASH_WELCOME)
            else -> null
        }
    }

    data class ItemTypeWrapper(
        val feedCard: FeedCardType,
        val viewEventData: ViewEventType
    )
}
