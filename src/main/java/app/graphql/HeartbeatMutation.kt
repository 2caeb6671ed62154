/*
 * Describes one GraphQL heartbeat mutation for the Apollo runtime: the constructor carries the
 * single input variable, serializeVariables writes it, and adapter() turns the response into Data.
 * The runtime reads id(), document() and name() from companion constants, so every instance shares
 * them and only createEventData varies.
 */
package app.graphql

import app.checkout.models.HeartbeatInput
import app.graphql.adapter.HeartbeatAdapter
import app.graphql.adapter2.StashVersionAdapter
import app.checkout.models.EventType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class HeartbeatMutation(
    val createEventData: HeartbeatInput
) : Mutation<HeartbeatMutation.Data> {
  // Operation id
  override fun id(): String = OPERATION_ID

  // Operation document
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // Writes the operation variables
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The key must equal the $createEventData variable declared in OPERATION_DOCUMENT, and it has
    // to be written before its value.
    writer.name("createEventData")
    StashVersionAdapter.obj(false).toJson(writer, customScalarAdapters, createEventData)
  }

  // Response adapter
  override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  /**
   * Parses the response into Data, whose Heartbeat holds the four non-null fields the document
   * selects: stashId, eventType, platform and version.
   */
  override fun adapter(): ObjectAdapter<Data> = HeartbeatAdapter.obj(false)

  data class Data(
    public val heartbeat: Heartbeat
  ) : Mutation.Data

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
