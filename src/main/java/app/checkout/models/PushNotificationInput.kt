/*
 * Wraps a payload with stash ID and version; platform defaults to ANDROID.
 */
package app.checkout.models

data class PushNotificationInput (
	val stashId: String,
	val platform: String = "ANDROID",
	val version: String,
	val payload: PushNotificationPayload
)
