/*
 * One callback class does two jobs, chosen by switchCaseCount. Case 0 takes a Boolean for a home
 * feed fragment and, on true, resets the chat view of an ancestor messages screen once. Any other
 * count takes an AppError for a store check-in view model: it logs the error, ends loading and
 * posts an error banner whose action depends on the error. The casts of instance and value throw
 * if the pair passed in does not match the count.
 */
package feed.navigation

import com.galdatec.hatch.feed.presentation.HomeFeedFragment
import app.commerce.PublishUriStateAction
import app.commerce.PublishUriStateAltAction
import app.commerce.StartCheckinAction
import app.commerce.StoreCheckinViewModel
import app.binding.Banner
import app.binding.ErrorBanner
import app.ui.OneShotEvent
import address.regions.AppError
import app.stash.Logger2
import app.stash.simpleName

class HomeFeedCallbackHandler(
  val instance: Any, val switchCaseCount: Int
) : Function1<Any?, Unit> {
  override fun invoke(value: Any?) {
    when (switchCaseCount) {
      0 -> {
        if (value as Boolean) {
          val fragment = instance as HomeFeedFragment
          // isInitialized is cleared after the reset, so later true values do nothing until
          // something sets it again.
          if (fragment.isInitialized) {
            // The safe cast yields null when the third ancestor is not a MessagesFragment, and the
            // reset is then skipped.
            val messagesFragment =
                fragment.parentFragment?.parentFragment?.parentFragment as? MessagesFragment
            messagesFragment?.resetChatView()
            fragment.isInitialized = false
          }
        }
      }

      else -> {
        val failure = value as AppError
        val viewModel = instance as StoreCheckinViewModel
        Logger2.logError(
            viewModel.simpleName(),
            "Failed to load item - $failure",
            null
        )
        // Loading is cleared before the banner is posted, so observers see a finished state
        // together with the error.
        viewModel.isLoading.value = false
        // Unexpected gets a placeholder banner with PublishUriStateAction. Forbidden gets an
        // action banner with StartCheckinAction. Any other error gets an action banner with
        // PublishUriStateAltAction and no explicit text id.
        viewModel.errorLiveData.setValue(
            OneShotEvent(
                if (failure == AppError.Unexpected)
                    Banner.PlaceholderBanner(
                        action =
                            ErrorBanner(
                                2132017291,
                                action = PublishUriStateAction(viewModel)
                            )
                    )
                else if (failure == AppError.Forbidden)
                    Banner.ActionBanner(
                        action =
                            ErrorBanner(
                                2132017442,
                                action = StartCheckinAction(viewModel)
                            )
                    )
                else
                    Banner.ActionBanner(
                        action =
                            ErrorBanner(
                                action = PublishUriStateAltAction(viewModel)
                            )
                    )
            )
        )
      }
    }
  }
}
