package app.result

/**
 * Only title, url and redemptionStatus may be null; image must always be present. The redemption's
 * own id, unique id, error flag, status and redeemed id are what the redeem records locally; the
 * redemption history gives none of them.
 */
data class RedeemedReward(val rewardId: String, val quantity: Int, val pointsRedeemed: Int, val title: String?,
                          val isDigitalDownload: Boolean, val url: String?, val image: String,
                          val id: Int = -1, val uniqueId: String = "", val hasError: Boolean = false,
                          val redemptionStatus: String? = null, val redeemedRewardId: String = "")
