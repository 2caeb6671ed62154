package app.checkout.models

import p3.C_2

/**
 * Only notificationId is a bare String; both sids are wrapped in C_2.
 */
data class PushNotificationPayload (
	val messageSid: C_2<String>,
	val notificationId: String,
	val conversationSid: C_2<String>
)
