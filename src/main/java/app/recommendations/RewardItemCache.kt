package app.recommendations

import app.feed4.RewardCarouselItem
import app.result.RewardItem

/** Turns a favourite reward into its item of the group; no reward gives no item. */
class RewardItemCache {
    fun toGroupItem(reward: RewardItem?): RewardCarouselItem? =
        reward?.let { RewardCarouselItem(it.id, it.title, it.numberOfPoints, it.images.firstOrNull()) }
}
