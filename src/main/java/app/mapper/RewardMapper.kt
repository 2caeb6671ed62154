package app.mapper

import feed.items.RewardFeedItem
import app.result.RewardItem

class RewardMapper(
    val availabilityMapper: RewardAvailabilityMapper,
    val statusMapper: RewardStatusMapper
) {
    fun map(reward: RewardItem): RewardFeedItem {
        return RewardFeedItem(
            id = reward.id,
            title = reward.title,
            availability = availabilityMapper.convert(reward),
            imageUrl = reward.imageUrl.firstOrNull(),
            points = reward.points,
            isEndingSoon = null,
            endingInDays = null,
            isSoldOut = reward.currentQuantity == 0 && reward.totalQuantity > 0,
            category = statusMapper.convert(reward)
        )
    }
}
