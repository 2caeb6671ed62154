/*
 * Posts high-importance notifications that open HatchActivity when tapped. The constructor
 * registers one channel with the default notification sound, a badge, and no lights or vibration.
 * showNotification builds each notification on that channel, attaches a PendingIntent carrying the
 * extras as string Intent extras, and posts it. Where the SDK requires notification permission and
 * it is not granted, nothing is posted.
 */
package app.backend

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager.IMPORTANCE_HIGH
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_MUTABLE
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.location.permission.PermissionChecker
import app.location.permission.PermissionType
import com.galdatec.hatch.HatchActivity
import com.galdatec.hatch.R

class NotificationHelper(
    private val context: Context,
    private val notifier: NotificationManagerCompat,
) {
    /**
     * Read once in init; the same id names the created channel and every notification built later.
     */
    private val channelId: String

    init {
        channelId = context.getString(R.string.channel_id)

        val channelName = context.getString(R.string.channel_name)
        val channelDescription = null
        // The device's default notification sound, played with the default notification audio
        // attributes.
        val sound: Uri? = Settings.System.DEFAULT_NOTIFICATION_URI
        val group = null
        val showBadge = true
        val attributes = Notification.AUDIO_ATTRIBUTES_DEFAULT

        val importance = IMPORTANCE_HIGH
        // The system fixes sound, vibration and importance when a channel id is first created;
        // re-creating an existing id only updates its name and description, so changes here reach
        // installed apps only under a new channel id.
        val channel =
            NotificationChannel(channelId, channelName, importance).also {
                it.description = channelDescription
                it.group = group
                it.setShowBadge(showBadge)
                it.setSound(sound, attributes)
                it.enableLights(false)
                it.lightColor = Color.TRANSPARENT
                it.vibrationPattern = null
                it.enableVibration(false)
            }
        // Register the channel with the system
        notifier.createNotificationChannel(channel)
    }

    @SuppressLint("MissingPermission")
    fun showNotification(
        title: String,
        body: String,
        extras: Map<String, String>,
    ) {
        // Check notification permission before posting where the SDK requires it
        if (with(PermissionChecker) { PermissionType.NOTIFICATIONS.isRequiredForSdk() }) {
            val hasPermission =
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS,
                ) == PackageManager.PERMISSION_GRANTED

            if (!hasPermission) {
                // Silently skip notification if permission not granted
                return
            }
        }
        // The title's hash serves as both notification id and PendingIntent request code, so
        // posting again with the same title replaces the shown notification and its tap extras.
        val id = title.hashCode()
        val builder =
            NotificationCompat.Builder(context, channelId).apply {
                setContentTitle(title)
                setPriority(IMPORTANCE_HIGH)
                setContentText(body)
                setSmallIcon(R.drawable.polaris)
                setChannelId(channelId)
                // Tapping the notification also dismisses it.
                setAutoCancel(true)
            }
        extras.putIntent(extraId = title.hashCode(), builder = builder, context)
        notifier.notify(id, builder.build())
    }

    /**
     * Copies every map entry into a Bundle of string extras on an intent that launches
     * HatchActivity in a new task, and sets that intent as the tap action.
     */
    private fun Map<String, String>.putIntent(
        extraId: Int,
        builder: NotificationCompat.Builder,
        context: Context,
    ) {
        val requestId = extraId
        val intent: Intent =
            Intent(context, HatchActivity::class.java)
                .setFlags(FLAG_ACTIVITY_NEW_TASK)
        val bundle = Bundle()
        forEach {
            val key = it.key
            val value = it.value
            bundle.putString(key, value)
        }
        intent.putExtras(bundle)
        // FLAG_UPDATE_CURRENT makes an existing PendingIntent with the same request code take the
        // new extras instead of keeping the old ones.
        builder.setContentIntent(
            PendingIntent.getActivity(
                context,
                requestId,
                intent,
                FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            ),
        )
    }
}
