/*
 * Shows the check-in notification for one store once a permission check resolves to Right(true).
 * It then reports the store code with the CHECKIN type through the receiver's remote config
 * callback.
 */
package app.geofence2

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.conversations.StoreVisitChecker
import com.galdatec.hatch.storecheckin.ui.geofence.StoreGeofenceBroadcastReceiver
import notifications.SharedHolder
import address.regions.AppError
import address.regions.Either

class CheckinNotificationHandler(
    private val context: Context,
    private val receiver: StoreGeofenceBroadcastReceiver,
    private val storeCode: String,
) : (Either<AppError, Boolean>) -> Unit {
    override fun invoke(isAllowed: Either<AppError, Boolean>) {
        // A Left error or a Right(false) ends the call with no notification and no report.
        if (isAllowed is Either.Right && isAllowed.b) {
            val message = context.getString(2132017990)
            val notification = SharedHolder.buildNotification(
                context,
                message
            )
            SharedHolder.createNotificationChannel(context)
            // The fixed id 46 is what lets the nearby handler cancel this notification later.
            NotificationManagerCompat.from(context).notify(
                46,
                notification
            )
            receiver.remoteConfig.value.invoke(
                storeCode to StoreVisitChecker.NotificationType.CHECKIN
            )
        }
    }
}
