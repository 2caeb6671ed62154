package app.rewards

import app.feed.RedeemRewardResponseData
import app.navigation.ActionDirections
import app.ui.NavigationTarget
import app.ui.OneShotEvent

class RedeemSuccessHandler(
  private val viewModel: EditorViewModel
) : Function1<RedeemRewardResponseData, Unit> {
  override fun invoke(p1: RedeemRewardResponseData) {
    viewModel.loading.set(false)

    // Tracking runs only when a reward to redeem is set, and the tracker still checks that the id
    // matches.
    viewModel.redeemForm.rewardToRedeem?.let { viewModel.redeemTracker.trackRedeemSuccess(it.id, viewModel.userProfile) }
    // Clears navigation before the new direction event is posted.
    viewModel.navigation.set(null)
    viewModel.navigationEvent.value = OneShotEvent(
      NavigationTarget.CartNavigation(ActionDirections(2131362589))
    )
  }
}
