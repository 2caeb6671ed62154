/*
 * After a successful redeem, stops loading, reports the success for the selected option if one is
 * set, clears that selection, and posts a one-shot cart navigation.
 */
package app.rewards

import app.feed.RedeemRewardResponseData
import app.navigation.ActionDirections
import app.ui.NavigationTarget
import app.ui.OneShotEvent

class RedeemSuccessHandler(
  private val viewModel: EditorViewModel
) : Function1<RedeemRewardResponseData, Unit> {
  override fun invoke(p1: RedeemRewardResponseData) {
    viewModel.loadingFlag.set(false)

    viewModel.selectedOption.get()?.let { viewModel.provider.trackRedeemSuccess(it.id, viewModel.repo) }
    viewModel.selectedOption.set(null)
    viewModel.resultState.value = OneShotEvent(
      NavigationTarget.CartNavigation(ActionDirections(2131362589))
    )
  }
}
