/*
 * Shows the nearby-store notification once a permission check resolves to Right(true), replacing
 * any check-in notification. It then reports the store code with the NEARBY type through the
 * receiver's remote config callback.
 */
package app.geofence2

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.conversations.StoreVisitChecker
import com.galdatec.hatch.storecheckin.ui.geofence.StoreGeofenceBroadcastReceiver
import notifications.SharedHolder
import address.regions.AppError
import address.regions.Either

class NearbyNotificationHandler(
    private val context: Context,
    private val receiver: StoreGeofenceBroadcastReceiver,
    private val storeCode: String,
) : (Either<AppError, Boolean>) -> Unit {
    override fun invoke(isAllowed: Either<AppError, Boolean>) {
        if (isAllowed is Either.Right && isAllowed.b) {
            // The message is formatted with the points count stored in shared preferences, falling
            // back to 500 when that key was never written.
            val message = context.getString(
                2132017991,
                SharedHolder.preferencesStore.sharedPreferences.getInt(
                    "store_checkin_num_of_points",
                    500
                )
            )
            val notification = SharedHolder.buildNotification(
                context,
                message
            )
            SharedHolder.createNotificationChannel(context)
            // Cancelling id 46 first removes the check-in notification, so it and this id 47
            // notification are not shown together.
            NotificationManagerCompat.from(context).cancel(46)
            NotificationManagerCompat.from(context).notify(
                47,
                notification
            )
            receiver.remoteConfig.value.invoke(
                storeCode to StoreVisitChecker.NotificationType.NEARBY
            )
        }
    }
}
