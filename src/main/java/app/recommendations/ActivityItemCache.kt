package app.recommendations

import app.result.Activity2

/** Turns a favourite activity into its item of the group; no activity gives no item. */
class ActivityItemCache {
    fun toGroupItem(activity: Activity2?): ItemGroup.Item? =
        activity?.let { ItemGroup.Item(it.id, it.title, it.points, it.imageUrl) }
}
