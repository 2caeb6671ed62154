package app.checkout.models

import com.apollographql.apollo3.api.Optional

/**
 * Only notificationId is a bare String; both sids are wrapped in Optional.
 */
data class PushNotificationPayload (
	val messageSid: Optional<String?>,
	val notificationId: String,
	val conversationSid: Optional<String?>
)
