package app.result

/**
 * Only title and url may be null; image must always be present.
 */
data class RedeemedReward(val rewardId: String, val quantity: Int, val pointsRedeemed: Int, val title: String?,
                          val isDigitalDownload: Boolean, val url: String?, val image: String)
