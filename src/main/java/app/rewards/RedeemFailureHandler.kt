/*
 * On a failed redeem, clears the editor view model's loading flag and posts a one-shot error
 * dialog event.
 */
package app.rewards

import address.regions.AppError as Failure
import app.ui.OneShotEvent
import app.ui.dialog.DialogType

class RedeemFailureHandler(private val viewModel: EditorViewModel) : Function1<Failure, Unit> {

  override fun invoke(p1: Failure) {
    viewModel.loadingFlag.set(false)
    viewModel.messageEvent.value = OneShotEvent(DialogType.ERROR)
  }
}
