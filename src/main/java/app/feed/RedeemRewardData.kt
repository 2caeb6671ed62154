/*
 * Carries the reward id, quantity and address for one redemption.
 */
package app.feed

import address.regions.Address

data class RedeemRewardData(
    val rewardId: String,
    val quantity: Int,
    val address: Address,
)
