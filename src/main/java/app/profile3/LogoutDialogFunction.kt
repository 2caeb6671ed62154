/*
 * Handles a loaded user profile during logout by posting an info dialog to the view model that
 * asks the user to confirm, then tracks that the dialog was shown. The profile argument itself is
 * not read.
 */
package app.profile3

import address.regions.UserProfile
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.binding.ErrorBanner
import app.binding.InfoDialogParam
import app.ui.OneShotEvent
import com.galdatec.hatch.R

internal class LogoutDialogFunction(
    val viewModel: EditProfileViewModel,
) : (UserProfile) -> Unit {
    override fun invoke(profile: UserProfile) {
        // The dialog is wrapped in a OneShotEvent for the view's observer. It has only a positive
        // button, whose action calls emitLogoutEvent, and no negative button.
        viewModel.dialog.value =
            OneShotEvent(
                InfoDialogParam(
                    title = viewModel.application.getString(R.string.error_logout_title),
                    description = viewModel.application.getString(R.string.error_logout_description),
                    positiveButtonAction =
                        ErrorBanner(
                            R.string.error_logout_ok,
                            2,
                            viewModel::emitLogoutEvent,
                        ),
                    negativeButtonAction = null,
                ),
            )

        // Tracked right after the dialog value is set.
        Analytics.trackEvent(AnalyticsEvent.LogoutDialogShown)
    }
}
