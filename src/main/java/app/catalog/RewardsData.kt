package app.catalog

/**
 * rewards is a mutable ArrayList. Favorite state is matched through the separate id list.
 */
data class RewardsData(
        val rewards: ArrayList<RewardDetailItem>,
        val favoriteIds: List<String>
)
