package app.profile2

/**
 * Data class representing an item in the reward history
 */
data class RewardHistoryItem(
    val title: String?,
    val imageUrl: String,
    val pointsRedeemed: Int,
    val quantity: Int,
    val isDigitalDownload: Boolean,
    val downloadUrl: String?,
)
