/*
 * Receives Firebase Cloud Messaging pushes and shows them through NotificationHelper, and passes
 * refreshed tokens to TwilioClientInitializer. A data message that has both the Twilio body key
 * and the author key is shown only while the process is not in the foreground, and handling then
 * stops. Any other message, or one that arrives in the foreground, is shown only if it has a
 * notification payload. Both dependencies are resolved from scopeOf(this).
 */
package com.galdatec.hatch.firebase

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.util.Log
import app.backend.NotificationHelper
import app.chat.TwilioClientInitializer
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import di.scopeOf
import logging.Logger
import logging.logTag

private const val TWILIO_BODY_KEY = "twi_body"
private const val TWILIO_AUTHOR_KEY = "author"

class HatchFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Resolved from the DI scope once, on first use; the synchronized lazy lets concurrent first
     * calls share one instance.
     */
    private val pushHandler: NotificationHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scopeOf(this).get(NotificationHelper::class, null, null)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.log(logTag(this), Log.INFO, "onMessageReceived")

        val data = remoteMessage.data
        // Twilio conversation messages are only shown here while the app is not in the foreground
        if (data.keys.contains(TWILIO_BODY_KEY) && data.keys.contains(TWILIO_AUTHOR_KEY)) {
            // getMyMemoryState fills this with the current process's state, and its importance
            // tells whether the app is in the foreground.
            val processInfo = RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(processInfo)
            if (processInfo.importance != RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                // Both keys are present, but either value may still be null, so the pair is built
                // only when author and body are both non-null.
                val pair = data.let { map ->
                    map[TWILIO_AUTHOR_KEY]?.let { author ->
                        map[TWILIO_BODY_KEY]?.let { body ->
                            author to body
                        }
                    }
                }
                if (pair != null) {
                    pushHandler.showNotification(
                        title = pair.first,
                        body = pair.second,
                        extras = remoteMessage.data.apply {
                            // The extras are the message data itself, with the message id added
                            // under notificationId and the two sid entries written back.
                            put("notificationId", remoteMessage.messageId)
                            put("conversation_sid", remoteMessage.data["conversation_sid"])
                            put("message_sid", remoteMessage.data["message_sid"])
                        }
                    )
                }
                // Returns even when no pair was built, so a backgrounded Twilio message never
                // reaches the notification-payload branch below.
                return
            }
        }

        if (remoteMessage.notification != null) {
            remoteMessage.notification?.let { notification ->
                pushHandler.showNotification(
                    title = notification.title ?: "",
                    body = notification.body ?: "",
                    extras = remoteMessage.data
                )
            }
        }
    }

    /**
     * A new token goes to the signed-in user's chat client, which has the user's chat messages
     * pushed to it.
     */
    override fun onNewToken(token: String) {
        Logger.log(logTag(this), Log.INFO, "New Firebase token received")
        scopeOf(this).get<TwilioClientInitializer>(TwilioClientInitializer::class, null, null).registerFcmToken(token)
    }
}
