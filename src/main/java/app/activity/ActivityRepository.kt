package app.activity

import app.result.RedeemedReward
import app.result.RewardCategory
import app.result.RewardItem
import java.util.Collections

/**
 * The rewards data kept in memory between screens: the rewards as last loaded, the user's
 * favourite rewards and their ids (newest first), the user's redeemed rewards, the ids redeemed
 * since those were loaded, and the reward categories.
 */
class ActivityRepository {
    val rewards: MutableList<RewardItem> = Collections.synchronizedList(ArrayList())
    val favoriteRewards: MutableList<RewardItem> = Collections.synchronizedList(ArrayList())
    val favoriteIds: MutableList<String> = Collections.synchronizedList(ArrayList())
    val redeemedRewards: MutableList<RedeemedReward> = Collections.synchronizedList(ArrayList())
    val redeemedIds: MutableList<String> = Collections.synchronizedList(ArrayList())
    val rewardCategories: MutableList<RewardCategory> = Collections.synchronizedList(ArrayList())

    /** The rewards as last loaded. */
    val items: List<RewardItem> get() = rewards.toList()

    fun getRedeemed(): List<RedeemedReward> = redeemedRewards.toList()

    /** The loaded rewards that the user has redeemed. */
    fun redeemedRewardItems(): List<RewardItem> {
        val ids = redeemedRewards.toList().map { it.rewardId }.toSet() + redeemedIds.toList()
        return rewards.toList().filter { it.id in ids }
    }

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
