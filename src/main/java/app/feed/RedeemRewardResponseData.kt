package app.feed

/**
 * What a redeem gives back (Redeemer.fetch): the points balance that placeOrder returned, or null
 * when it returned none.
 */
data class RedeemRewardResponseData(val endingBalance: Int?)
