package app.graphql

import app.checkout.models.EventType
import app.checkout.models.PushNotificationInput
import app.checkout.models.StashCategory
import app.graphql.adapter.PushNotificationClickAdapter
import app.graphql.adapter2.StashPayloadInputAdapter
import p3.A_2
import p3.d_2
import p3.p_2
import p3.x_2
import p3.z_2
import s3.g_2

data class PushNotificationClickMutation(
    val notificationInput: PushNotificationInput
) : x_2<PushNotificationClickMutation.Data> {
  // Operation id
  override fun b(): String = OPERATION_ID

  // Operation document
  override fun c(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // Writes the operation variables
  override fun d(writer: g_2, customScalarAdapters: p_2) {
    // The key is notificationInput, not createEventData: the document binds $notificationInput to
    // the createEventData argument, so the key follows the variable name.
    writer.O0("notificationInput")
    d_2.c(StashPayloadInputAdapter, false).a(writer, customScalarAdapters,
        notificationInput)
  }

  // Response adapter
  override fun a(): z_2<Data> = d_2.c(PushNotificationClickAdapter, false)

  data class Data(
    public val pushNotificationClick: PushNotificationClick
  ) : A_2.a_2

  /**
   * Unlike Heartbeat's result, this adds id, category and createdAt; createdAt is typed Any, so
   * readers must check its runtime type before use.
   */
  data class PushNotificationClick(
    public val id: Int,
    public val stashId: String,
    public val category: StashCategory,
    public val eventType: EventType,
    public val platform: String,
    public val version: String,
    public val createdAt: Any
  )

  companion object {
    const val OPERATION_ID: String =
        "70fd7cd04b6db9dc1d28c9c1abc92d89e18897f1722ce8a5db6ce80600951b29"

    /**
     * The argument name and the variable name differ on purpose; keep both as written.
     */
    const val OPERATION_DOCUMENT: String =
        "mutation PushNotificationClick(\$notificationInput: PushNotificationInput!) { pushNotificationClick(createEventData: \$notificationInput) { id stashId category eventType platform version createdAt } }"

    const val OPERATION_NAME: String = "PushNotificationClick"
  }
}
