/*
 * Builds a displayable carousel from a feed carousel wrapper. The title is the wrapper's own title
 * or, if that is null, a localized default for that kind of carousel. Each child becomes a
 * CarouselChildFeedItem with a card type and a formatted detail string. Reward cards show points
 * through a DecimalFormat pattern read from resources, activity cards fill a points label format
 * string, and commerce cards show a price through a currency pattern and also carry the product
 * group and SKU.
 */
package app.view2

import android.content.Context
import com.galdatec.hatch.R
import app.feed4.CarouselChildFeedItem
import app.feed4.CarouselFeedItem
import app.feed4.ActivityCarouselItem
import app.feed4.CarouselWrapper
import app.feed4.CommerceCarouselItem
import app.feed4.RewardCarouselItem
import app.feed3.FeedItemType
import java.text.DecimalFormat

object CardMapper {
    /**
     * Each element of a wrapper's list is cast to that wrapper's item type, so an element of any
     * other type throws ClassCastException. The formatter is rebuilt from the resource pattern for
     * every child.
     */
    @JvmStatic
    fun buildCards(
        context: Context,
        cards: CarouselWrapper?,
    ): CarouselFeedItem? = when (cards) {
        is CarouselWrapper.RewardCarouselWrapper ->
            CarouselFeedItem(
                cards.title ?: context.getString(R.string.feed_get_rewards),
                ArrayList(cards.list.map { it as RewardCarouselItem }.map { reward ->
                    CarouselChildFeedItem(
                        id = reward.id,
                        type = FeedItemType.REWARD_CARD,
                        title = reward.title,
                        detail = DecimalFormat(context.getString(R.string.decimal_format))
                            .format(reward.numberOfPoints),
                        imageLink = reward.imageLink,
                    )
                })
            )

        is CarouselWrapper.ActivityCarouselWrapper ->
            CarouselFeedItem(
                cards.title ?: context.getString(R.string.feed_navigation_earn),
                ArrayList(cards.list.map { it as ActivityCarouselItem }.map { earn ->
                    CarouselChildFeedItem(
                        id = earn.id,
                        type = FeedItemType.EARN_CARD,
                        title = earn.title,
                        detail = String.format(
                            context.getString(R.string.pointLabel),
                            earn.numberOfPoints
                        ),
                        imageLink = earn.imageLink,
                    )
                })
            )

        is CarouselWrapper.CommerceCarouselWrapper ->
            CarouselFeedItem(
                cards.title ?: context.getString(R.string.feed_shop_favorites),
                ArrayList(cards.list.map { it as CommerceCarouselItem }.map { commerce ->
                    CarouselChildFeedItem(
                        id = commerce.id,
                        type = FeedItemType.COMMERCE_CARD,
                        title = commerce.title,
                        detail = commerce.price.takeIf { it != null && it != 0f }?.let {
                            // A null price or a price of exactly 0f skips formatting and leaves
                            // the detail as an empty string. Any other value, for example 12.5f,
                            // is formatted with the currency pattern from resources.
                            DecimalFormat(context.getString(R.string.price_currency)).format(
                                it
                            )
                        }
                            ?: "",
                        imageLink = commerce.imageLink,
                        productGroup = commerce.productGroup,
                        productSku = commerce.productSku,
                    )
                })
            )

        // A missing wrapper maps to no carousel at all rather than to an empty one.
        null -> null
    }
}
