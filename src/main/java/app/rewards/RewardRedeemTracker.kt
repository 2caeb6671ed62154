/*
 * Keeps the reward about to be redeemed and, when a success is reported for that same reward,
 * sends one analytics event and clears it.
 */
package app.rewards

import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import address.regions.UserProfile

class RewardRedeemTracker {

    var pendingRedeem: RewardToRedeem? = null

    data class RewardToRedeem(
      val id: String,
      val shippingRequired: Boolean,
      val numberOfPoints: Int,
      val quantity: Int,
      val variation: Variation?
    ) {

        data class Variation(val color: String, val size: String)
    }

    fun trackRedeemSuccess(rewardId: String, userProfile: UserProfile) {
        // Read into a local, so the null check and id comparison use one snapshot.
        val rewardToRedeem = pendingRedeem
        // A null pending redeem or a different id sends nothing and leaves the pending value as it
        // is.
        if (rewardToRedeem != null && rewardToRedeem.id == rewardId) {
            // pointsRedeemed multiplies by quantity, for example 3 × 250 = 750. totalUserPoints
            // subtracts that same total.
            Analytics.trackEvent(
              AnalyticsEvent.RewardsRedeemSuccess(
                "rewards_redeem_success",
                mapOf(
                  "screenName" to "reward_detail",
                  "rewardID" to rewardId,
                  "pointsRedeemed" to (rewardToRedeem.quantity * rewardToRedeem.numberOfPoints).toString(),
                  "totalUserPoints" to (userProfile.totalPoints - rewardToRedeem.quantity * rewardToRedeem.numberOfPoints).toString()
                )
              )
            )
            // Cleared, so a repeated success call for the same reward sends no second event.
            pendingRedeem = null
        }
    }
}
