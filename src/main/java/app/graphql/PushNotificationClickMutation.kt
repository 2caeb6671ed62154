/*
 * Builds the PushNotificationClick mutation, which sends one PushNotificationInput and parses the
 * recorded event that comes back. The input is written under the operation's own variable name,
 * while the document passes it on as the field's createEventData argument. adapter() then fills
 * Data from the selected fields, and the id, document and name are companion constants.
 */
package app.graphql

import app.checkout.models.EventType
import app.checkout.models.PushNotificationInput
import app.checkout.models.StashCategory
import app.graphql.adapter.PushNotificationClickAdapter
import app.graphql.adapter2.StashPayloadInputAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class PushNotificationClickMutation(
    val notificationInput: PushNotificationInput
) : Mutation<PushNotificationClickMutation.Data> {
  // Operation id
  override fun id(): String = OPERATION_ID

  // Operation document
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // Writes the operation variables
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The key is notificationInput, matching $notificationInput in the document, not the
    // createEventData argument name that the server field uses.
    writer.name("notificationInput")
    StashPayloadInputAdapter.obj(false).toJson(writer, customScalarAdapters,
        notificationInput)
  }

  // Response adapter
  override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun adapter(): ObjectAdapter<Data> = PushNotificationClickAdapter.obj(false)

  data class Data(
    public val pushNotificationClick: PushNotificationClick
  ) : Mutation.Data

  /**
   * All seven fields are non-null, mirroring the selection id stashId category eventType platform
   * version createdAt. createdAt is typed Any, so callers have to check its runtime type before
   * using it.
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

    const val OPERATION_DOCUMENT: String =
        "mutation PushNotificationClick(\$notificationInput: PushNotificationInput!) { pushNotificationClick(createEventData: \$notificationInput) { id stashId category eventType platform version createdAt } }"

    const val OPERATION_NAME: String = "PushNotificationClick"
  }
}
