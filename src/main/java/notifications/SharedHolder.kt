package notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.host.PreferenceHolder
import com.galdatec.hatch.R
import com.galdatec.hatch.storecheckin.ui.geofence.StoreGeofenceBroadcastReceiver
import com.google.android.gms.location.LocationServices
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The store check-in notifications that the store geofences post: the check-in one under id 46,
 * the nearby one under id 47, both on the store check-in channel.
 */
object SharedHolder : KoinComponent {
    /** Same id as the channel the application creates at start. */
    private const val CHANNEL_ID = "store_checkin_notification_channel_id"

    private const val NEARBY_NOTIFICATION_ID = 47

    /** The app's preferences; the nearby notification reads the points of a check-in there. */
    val preferencesStore: PreferenceHolder by inject()

    /**
     * A store check-in notification with [message] as its text; a tap opens the app.
     */
    fun buildNotification(context: Context, message: String): Notification {
        val appContext = context.applicationContext
        val launchIntent = appContext.packageManager.getLaunchIntentForPackage(appContext.packageName)
            ?: Intent().setPackage(appContext.packageName)
        launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        return NotificationCompat.Builder(appContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_checkin)
            .setLargeIcon(ContextCompat.getDrawable(appContext, R.drawable.ic_notification_checkin)?.toBitmap())
            .setContentTitle(appContext.getString(R.string.firebase_notif_store_checkin_channel_name))
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
            .setContentIntent(
                PendingIntent.getActivity(
                    appContext,
                    0,
                    launchIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                ),
            )
            .build()
    }

    /**
     * Creates the store check-in channel, as the application does at start; creating it again
     * changes only its name and description.
     */
    fun createNotificationChannel(context: Context) {
        val channel = NotificationChannel(
            CHANNEL_ID,
            context.getString(R.string.firebase_notif_store_checkin_channel_name),
            NotificationManager.IMPORTANCE_DEFAULT,
        )
        channel.description = context.getString(R.string.firebase_notif_store_checkin_channel_description)
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .createNotificationChannel(channel)
    }

    /**
     * The device left a nearby store's geofence: its nearby notification no longer applies.
     */
    fun handleStoreExit(context: Context) {
        NotificationManagerCompat.from(context).cancel(NEARBY_NOTIFICATION_ID)
    }

    /**
     * After a check-in at the store: the store check-in geofences that the check-in screen
     * registered (StoreGeofenceBroadcastReceiver's request 34) are removed.
     */
    fun clearGeofenceUpdater(context: Context) {
        val intent = Intent(context, StoreGeofenceBroadcastReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(context, 34, intent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE)
            ?: return
        LocationServices.getGeofencingClient(context).removeGeofences(pendingIntent)
    }
}
