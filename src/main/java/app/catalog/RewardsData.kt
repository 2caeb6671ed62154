package app.catalog

import app.result.RewardItem

/**
 * The rewards as loaded. Favorite state is matched through the separate id list.
 */
data class RewardsData(
        val rewards: List<RewardItem>,
        val favoriteIds: List<String>
)
