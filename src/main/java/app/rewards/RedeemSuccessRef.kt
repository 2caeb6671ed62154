/*
 * After a successful redeem, stops loading, reports the success and posts a one-shot cart
 * navigation through messageEvent.
 */
package app.rewards

import app.feed.RedeemRewardResponseData
import app.navigation.ActionDirections
import app.ui.NavigationTarget
import app.ui.OneShotEvent

class RedeemSuccessRef(private val viewModel: RewardDetailViewModel) : Function1<RedeemRewardResponseData, Unit> {
   override fun invoke(p1: RedeemRewardResponseData) {
      viewModel.loading.set(false)

      viewModel.rewardToRedeem.let {
         // The event is sent only if the tracker's pending redeem still has this id, and the
         // tracker then clears it.
         viewModel.redeemTracker.trackRedeemSuccess(it.id, viewModel.userProfile)
      }

      viewModel.messageEvent.value = OneShotEvent(
         NavigationTarget.CartNavigation(ActionDirections(2131362589))
      )
   }


}
