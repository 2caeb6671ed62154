/*
 * Turns a check-in result into UI state on the store check-in view model. Both outcomes clear the
 * loading flag and post an info dialog through favoriteLiveData. A success also records analytics
 * for the store, posts a false geofence result, marks the store requirement as checked in, cancels
 * a notification and clears the geofence updater.
 */
package app.commerce

import com.galdatec.hatch.R
import androidx.core.app.NotificationManagerCompat
import app.binding.ErrorBanner
import app.binding.InfoDialogParam
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.store.StoreModel
import app.ui.OneShotEvent
import chatmessages.CheckinStatus
import notifications.SharedHolder
import address.regions.Either
import address.regions.AppError as Failure

class CheckInResultHandler(
    private val viewModel: StoreCheckinViewModel,
    private val checkIn: StoreModel
) : (Either<Failure, String>) -> Unit {
    override fun invoke(checkInResult: Either<Failure, String>) {
        // This is cleared before the branch so that loading stops for a failure as well as a
        // success.
        viewModel.isLoading.set(false)

        // Use this for failure and success
        when (checkInResult) {
            is Either.Left -> {
                viewModel.favoriteLiveData.value = OneShotEvent(
                    InfoDialogParam(
                        title = viewModel.application.getString(R.string.checkin_failure_title),
                        description = viewModel.application.getString(R.string.checkin_failure_message),
                        positiveButtonAction = ErrorBanner(R.string.ok),
                        negativeButtonAction = null
                    )
                )
            }

            is Either.Right -> {
                // The Right value, the string returned by the check-in, is passed as the format
                // argument of the success message.
                viewModel.favoriteLiveData.value = OneShotEvent(
                    InfoDialogParam(
                        title = viewModel.application.getString(R.string.checkin_success_title),
                        description = viewModel.application.getString(R.string.checkin_success_message, checkInResult.b),
                        positiveButtonAction = ErrorBanner(R.string.checkin_success_button),
                        negativeButtonAction = null
                    )
                )

                // The event carries the name of the StoreModel given at construction, not anything
                // taken from the result.
                Analytics.trackEvent(AnalyticsEvent.CheckIn.Success(checkIn.name))

                viewModel.geofenceResultLiveData.value = OneShotEvent(false)
                viewModel.storeRequirement.set(CheckinStatus.CHECK_IN_SUCCESS)

                // Cancel the nearby-store notification
                NotificationManagerCompat.from(viewModel.application.applicationContext).cancel(46)

                // This and the cancel above use the application context, so neither depends on an
                // activity still being alive.
                SharedHolder.clearGeofenceUpdater(viewModel.application.applicationContext)
            }
        }
    }
}
