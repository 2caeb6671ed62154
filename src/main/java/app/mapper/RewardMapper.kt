/*
 * Builds a feed item from a reward, keeping only the first image URL and delegating state and
 * category to the two injected converters.
 */
package app.mapper

import feed.items.RewardFeedItem
import app.result.RewardItem

class RewardMapper(
    val availabilityMapper: RewardAvailabilityMapper,
    val statusMapper: RewardStatusMapper
) {
    fun map(reward: RewardItem): RewardFeedItem {
        // isSoldOut repeats the availability mapper's sold-out test inline, so both must change
        // together.
        return RewardFeedItem(
            id = reward.id,
            title = reward.title,
            modifier = availabilityMapper.convert(reward),
            imageLink = reward.imageUrl.firstOrNull(),
            points = reward.points,
            helpText = null,
            sourceCampaignInfo = null,
            isSoldOut = reward.currentQuantity == 0 && reward.totalQuantity > 0,
            rewardCategory = statusMapper.convert(reward)
        )
    }
}
