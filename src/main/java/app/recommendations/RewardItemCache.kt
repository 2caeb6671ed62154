package app.recommendations

import app.result.RewardItem

/** Turns a favourite reward into its item of the group; no reward gives no item. */
class RewardItemCache {
    fun toGroupItem(reward: RewardItem?): ItemGroup.Item? =
        reward?.let { ItemGroup.Item(it.id, it.title, it.numberOfPoints, it.images.firstOrNull()) }
}
