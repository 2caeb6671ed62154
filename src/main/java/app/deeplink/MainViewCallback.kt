/*
 * Handles one callback value in two ways, chosen by kind. With kind 0 the value is a
 * OneShotEvent<Boolean> and the target a View, and it navigates to the profile only when the event
 * yields true. With other kinds the target is an EarnDetailViewModel and the value an AppError. It
 * hides loading, logs a warning and posts a one-shot dialog event whose banner depends on the
 * error.
 */
package app.deeplink

import address.regions.AppError
import android.view.View
import androidx.navigation.findNavController
import app.binding.Banner
import app.binding.ErrorBanner
import app.commerce.EarnDetailViewModel
import app.commerce.ReloadAction
import app.deeplink.PagerItemsProvider as RetryAction
import app.deeplink.MainScreenLinkResolver as LoginAction
import app.stash.Logger2
import app.stash.simpleName
import app.ui.OneShotEvent
import com.galdatec.hatch.R

class MainViewCallback(private val target: Any, private val kind: Int) :
    (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val content = (value as OneShotEvent<Boolean>).getContentIfNotHandled()
                // Null content, which getContentIfNotHandled may return, is treated like false, so
                // no navigation happens.
                if (content != null && content) {
                    val view = target as View
                    view.findNavController().navigate(R.id.navigate_main_to_profile, null)
                }
            }
            else -> {
                val failure = value as AppError
                with(target as EarnDetailViewModel) {
                    Logger2.logWarning(this.simpleName(), "Failed to load item - $failure", null)
                    loadingVisible.set(false)
                    dialogEvent.value = OneShotEvent(
                        when (failure) {
                            // Unexpected gets a placeholder banner with retry text, wired to
                            // PagerItemsProvider kind 1 under its RetryAction alias. Forbidden
                            // gets an action banner with unauthorized text that runs
                            // MainScreenLinkResolver kind 1. Any other error gets an action banner
                            // with ErrorBanner's default text and ReloadAction.
                            AppError.Unexpected -> Banner.PlaceholderBanner(
                                action = ErrorBanner(
                                    R.string.banner_text_retry,
                                    action = RetryAction(this, 1),
                                ),
                            )
                            AppError.Forbidden -> Banner.ActionBanner(
                                action = ErrorBanner(
                                    R.string.banner_text_unauthorized,
                                    action = LoginAction(this, 1),
                                ),
                            )
                            else -> Banner.ActionBanner(
                                action = ErrorBanner(
                                    action = ReloadAction(this),
                                ),
                            )
                        },
                    )
                }
            }
        }
    }
}
