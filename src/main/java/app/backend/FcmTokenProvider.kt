package app.backend

import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.suspendCoroutine

/** The device's FCM token, or null when Firebase Cloud Messaging cannot give one. */
object FcmTokenProvider {
    suspend fun token(): String? = suspendCoroutine { FirebaseMessaging.getInstance().token.addOnCompleteListener(FcmTokenListener(it)) }
}
