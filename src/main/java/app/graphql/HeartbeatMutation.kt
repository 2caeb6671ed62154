package app.graphql

import app.checkout.models.HeartbeatInput
import app.graphql.adapter.HeartbeatAdapter
import app.graphql.adapter2.StashVersionAdapter
import app.checkout.models.EventType
import p3.A_2
import p3.d_2
import p3.p_2
import p3.x_2
import p3.z_2
import s3.g_2

/**
 * Heartbeat sends one input object under $createEventData and reads back the same four fields
 * named in OPERATION_DOCUMENT.
 */
data class HeartbeatMutation(
    val createEventData: HeartbeatInput
) : x_2<HeartbeatMutation.Data> {
  // Operation id
  override fun b(): String = OPERATION_ID

  // Operation document
  override fun c(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // Writes the operation variables
  override fun d(writer: g_2, customScalarAdapters: p_2) {
    // The key must equal the $createEventData variable in OPERATION_DOCUMENT; renaming only one
    // side leaves the variable unbound.
    writer.O0("createEventData")
    d_2.c(StashVersionAdapter, false).a(writer, customScalarAdapters, createEventData)
  }

  // Response adapter
  override fun a(): z_2<Data> = d_2.c(HeartbeatAdapter, false)

  data class Data(
    public val heartbeat: Heartbeat
  ) : A_2.a_2

  /**
   * Fields mirror the selection set in OPERATION_DOCUMENT, so adding one here needs a matching
   * change there.
   */
  data class Heartbeat(
    public val stashId: String,
    public val eventType: EventType,
    public val platform: String,
    public val version: String
  )

  companion object {
    const val OPERATION_ID: String =
        "39a8d9664bca49ad366b58124a0b0007dae3217274a38a89ac18ffed13240737"

    const val OPERATION_DOCUMENT: String =
        "mutation Heartbeat(\$createEventData: HeartbeatInput!) { heartbeat(createEventData: \$createEventData) { stashId eventType platform version } }"

    const val OPERATION_NAME: String = "Heartbeat"
  }
}
