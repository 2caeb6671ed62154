/*
 * Writes a PushNotificationInput as the outer GraphQL input object and nests its payload through
 * NotificationInputAdapter, so one call emits the whole notification request. Reading one is
 * refused.
 */
package app.graphql.adapter2

import app.checkout.models.PushNotificationInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object StashPayloadInputAdapter : Adapter<PushNotificationInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PushNotificationInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PushNotificationInput
    ) {
        writer.name("stashId")
        StringAdapter.toJson(writer, customScalarAdapters, value.stashId)
        writer.name("platform")
        // The platform is a fixed string and is not taken from value.
        StringAdapter.toJson(writer, customScalarAdapters, "ANDROID")
        writer.name("version")
        StringAdapter.toJson(writer, customScalarAdapters, value.version)
        writer.name("payload")
        // obj(false) wraps NotificationInputAdapter so that the payload fields are emitted inside
        // their own nested JSON object rather than flattened into this one.
        NotificationInputAdapter.obj(false).toJson(writer, customScalarAdapters, value.payload)
    }
}
