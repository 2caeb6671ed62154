/*
 * Parses the received string into a Uri and posts it as a one-shot navigate-with-options event on
 * the detail view model.
 */
package app.rewards

import android.net.Uri
import app.ui.NavigationTarget
import app.ui.OneShotEvent
import app.binding.StringCallback

class ShareUrlHandler(private val viewModel: RewardDetailViewModel2) : StringCallback {

  override fun accept(t: String) {
    val uri = Uri.parse(t)
    viewModel.navigationEvent.value = OneShotEvent(
      NavigationTarget.NavigateWithOptions(
        uri
      )
    )
  }
}
