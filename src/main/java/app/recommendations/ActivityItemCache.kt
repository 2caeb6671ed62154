package app.recommendations

import app.feed4.ActivityCarouselItem
import app.result.Activity2

/** Turns a favourite activity into its item of the group; no activity gives no item. */
class ActivityItemCache {
    fun toGroupItem(activity: Activity2?): ActivityCarouselItem? =
        activity?.let { ActivityCarouselItem(it.id, it.title, it.points, it.rewardIds().firstOrNull()) }
}
