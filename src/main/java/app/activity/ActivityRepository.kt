package app.activity

import app.result.RedeemedReward
import app.result.RewardCategory
import app.result.RewardItem
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The rewards data kept in memory between screens: the rewards as last loaded, the user's
 * favourite rewards and their ids (newest first), the user's redeemed rewards, the ids redeemed
 * since those were loaded, and the reward categories.
 */
class ActivityRepository {
    val rewards: MutableList<RewardItem> = CopyOnWriteArrayList()
    val favoriteRewards: MutableList<RewardItem> = CopyOnWriteArrayList()
    val favoriteIds: MutableList<String> = CopyOnWriteArrayList()
    val redeemedRewards: MutableList<RedeemedReward> = CopyOnWriteArrayList()
    val redeemedIds: MutableList<String> = CopyOnWriteArrayList()
    val rewardCategories: MutableList<RewardCategory> = CopyOnWriteArrayList()

    /** The rewards as last loaded. */
    val items: List<RewardItem> get() = rewards.toList()

    fun getRedeemed(): List<RedeemedReward> = redeemedRewards.toList()

    /** The rewards the user has redeemed (each with its reward id and quantity). */
    fun userRewards(): List<RedeemedReward> = getRedeemed()

    /** Drops what is kept, so that the next load fetches it again. */
    fun invalidate() {
        rewards.clear()
        favoriteRewards.clear()
        favoriteIds.clear()
        redeemedRewards.clear()
        redeemedIds.clear()
        rewardCategories.clear()
    }
}
