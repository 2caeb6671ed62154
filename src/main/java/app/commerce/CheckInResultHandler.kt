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
import address.regions.Either
import address.regions.AppError as Failure

/**
 * Shows a dialog for each check-in result; success also records analytics and clears the geofence
 * state.
 */
class CheckInResultHandler(
    private val viewModel: StoreCheckinViewModel,
    private val checkIn: StoreModel
) : (Either<Failure, String>) -> Unit {
    override fun invoke(checkInResult: Either<Failure, String>) {
        // Loading is cleared before the branch, so it goes off for both failure and success.
        viewModel.isLoading.set(false)

        // Use this for failure and success
        when (checkInResult) {
            is Either.Left -> {
                viewModel.favoriteLiveData.value = OneShotEvent(
                    data = InfoDialogParam(
                        title = viewModel.context.getString(R.string.checkin_failure_title),
                        message = viewModel.context.getString(R.string.checkin_failure_message),
                        buttonData = ErrorBanner(messageResId = R.string.ok),
                        secondaryActionText = null
                    )
                )
            }

            is Either.Right -> {
                viewModel.favoriteLiveData.value = OneShotEvent(
                    data = InfoDialogParam(
                        title = viewModel.context.getString(R.string.checkin_success_title),
                        message = viewModel.context.getString(R.string.checkin_success_message, checkInResult.b),
                        buttonData = ErrorBanner(messageResId = R.string.checkin_success_button),
                        secondaryActionText = null
                    )
                )

                Analytics.trackEvent(AnalyticsEvent.CheckIn.Success(checkIn.storeName()))

                // After a successful check-in, the geofence result is reset to false and the
                // status is marked as checked in.
                viewModel.geofenceResultLiveData.value = OneShotEvent(data = false)
                viewModel.storeRequirement.set(CheckinStatus.CHECK_IN_SUCCESS)

                // Cancel the nearby-store notification
                NotificationManagerCompat.from(viewModel.context.applicationContext).cancel(46)

                // Geofence updates are cleared only on success, using the application context.
                SharedHolder.clearGeofenceUpdater(viewModel.context.applicationContext)
            }
        }
    }
}
