/*
 * Handles a failed profile refresh. A ParseFailure is tracked as ProfileRefreshFailed and then
 * starts the profile repository's execute2, with no parameters and LogoutResultHandler as its
 * callback. Any other error is only logged at debug level.
 */
package app.profile3

import address.regions.AppError
import address.regions.UseCaseParams
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.stash.Logger2

internal class RefreshResultHandler(
    private val viewModel: ProfileEditViewModel,
) : (AppError) -> Unit {
    override fun invoke(error: AppError) {
        if (error == AppError.ParseFailure) {
            Analytics.trackEvent(AnalyticsEvent.Profile.ProfileRefreshFailed)
            viewModel.profileRepository.execute2(
                UseCaseParams.None,
                LogoutResultHandler(viewModel),
            )
        } else {
            Logger2.logDebug("refresh profile failure: $error")
        }
    }
}
