/*
 * On a failed redeem, stops the detail screen's loading and posts a one-shot error dialog through
 * dialogEvent.
 */
package app.rewards

import address.regions.AppError as Failure
import app.ui.OneShotEvent
import app.ui.dialog.DialogType

class RedeemFailureRef(private val viewModel: RewardDetailViewModel) : Function1<Failure, Unit> {

   override fun invoke(p1: Failure) {
      viewModel.loading.set(false)
      viewModel.dialogEvent.value = OneShotEvent(DialogType.ERROR)
   }


}
