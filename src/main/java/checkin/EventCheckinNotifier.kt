/*
 * Posts one of two notifications for an event activity, and tapping either one opens the activity
 * class held by HatchActivityType. A check-in first cancels the nearby notification (id 0x31) and
 * then posts under id 0x30. A nearby notice posts under 0x31 with its points formatted into the
 * text. Both paths build through buildNotification. Because each kind reuses a fixed notification
 * id, a newer notification of the same kind replaces the older one.
 */
package checkin

import android.app.Application
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.galdatec.hatch.HatchActivity

class EventCheckinNotifier(
    private val application: Application,
    private val hatchActivityType: HatchActivityType
) {
    fun updateNotification(
        notificationType: NotificationType,
        activityId: String
    ) {
        // The when is exhaustive over the sealed hierarchy, whose only cases are the checkin
        // object and NearbyType, so it needs no else branch.
        when (notificationType) {
            NotificationType.CheckinType.checkin -> {
                // Clear the nearby notification before showing the check-in one
                NotificationManagerCompat.from(application.applicationContext).cancel(
                    0x31
                )
                // The check-in string is read with no format arguments.
                notificationType.stringResId.let { stringResId ->
                    application.getString(stringResId)
                }.let { text ->
                    buildNotification(text, activityId)
                }.let { navigableNoti ->
                    NotificationManagerCompat.from(application.applicationContext).notify(
                        0x30,
                        navigableNoti
                    )
                }
            }

            is NotificationType.NearbyType -> {
                // Points are passed as the string's format argument, so NearbyType(5) fills the
                // resource's placeholder with 5.
                notificationType.stringResId.let { stringResId ->
                    application.getString(stringResId, notificationType.points)
                }.let { text ->
                    buildNotification(text, activityId)
                }.let { navigableNoti ->
                    NotificationManagerCompat.from(application.applicationContext).notify(
                        0x31,
                        navigableNoti
                    )
                }
            }
        }
    }

    /**
     * dest becomes both the "id" extra and, through its hashCode, the PendingIntent request code.
     */
    private fun buildNotification(contentText: String, dest: String): Notification {
        NotificationCompat.Builder(
            application.applicationContext,
            CHANNEL_ID
        ).apply {
            setSmallIcon(2131230980)
            setLargeIcon(
                ContextCompat.getDrawable(
                    application.applicationContext,
                    2131230980
                )?.toBitmap()
            )
            setContentTitle(application.applicationContext.getString(2132017262))
            setContentText(contentText)
            setStyle(
                NotificationCompat.BigTextStyle().bigText(contentText)
            )
            setPriority(NotificationCompat.PRIORITY_DEFAULT)
            // The notification is removed once the user taps it.
            setAutoCancel(true)
            // Extras are not part of Intent matching, so the request code is derived from the id
            // to keep one PendingIntent per id; FLAG_UPDATE_CURRENT refreshes the extras for that id.
            setContentIntent(
                Intent(
                    application.applicationContext,
                    hatchActivityType.type
                ).apply {
                    // The target activity starts in a new task, and any existing task for it is
                    // cleared first.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtra("type", "event_checkin")
                    putExtra("id", dest)
                }.let { intent ->
                    PendingIntent.getActivity(
                        application.applicationContext,
                        dest.hashCode(),
                        intent,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // From Android S onward a PendingIntent must declare its mutability,
                            // so FLAG_IMMUTABLE is added there and not on older versions.
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        } else {
                            PendingIntent.FLAG_UPDATE_CURRENT
                        }
                    )
                }
            )
        }.let { notificationBuilder ->
            return notificationBuilder.build()
        }
    }

    /**
     * Sets the class the tap Intent targets, which defaults to HatchActivity.
     */
    data class HatchActivityType(
        val type: Class<*> = HatchActivity::class.java
    )

    sealed class NotificationType(open val stringResId: Int) {
        sealed class CheckinType(override val stringResId: Int) : NotificationType(stringResId) {
            object checkin : CheckinType(2132017505)
        }

        /**
         * Equality and hashing use only points, so two NearbyType values with equal points compare
         * equal.
         */
        data class NearbyType(val points: Int) : NotificationType(2132017506) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is NearbyType) return false
                return points == other.points
            }

            override fun hashCode(): Int {
                return points.hashCode()
            }

            override fun toString(): String {
                return "EVENT_NEARBY(points=$points)"
            }
        }
    }

    companion object {
        /**
         * Every notification built here is posted to this channel.
         */
        private const val CHANNEL_ID = "event_checkin_notification_channel_id"
    }
}
