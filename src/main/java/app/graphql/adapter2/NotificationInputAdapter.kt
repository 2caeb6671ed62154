/*
 * Writes a PushNotificationPayload as a GraphQL input object, and refuses to read one.
 * notificationId is always written, while messageSid and conversationSid are written only when
 * their Optional is Present, so Absent values reach the server as missing keys rather than nulls.
 */
package app.graphql.adapter2

import app.checkout.models.PushNotificationPayload
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

object NotificationInputAdapter : Adapter<PushNotificationPayload> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PushNotificationPayload {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PushNotificationPayload
    ) {
        if (value.messageSid is Optional.Present) {
            writer.name("messageSid")
            // present() unwraps the Present value, and NullableStringAdapter lets that inner value
            // be null, in which case it is written as JSON null.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.messageSid)
        }
        writer.name("notificationId")
        StringAdapter.toJson(writer, customScalarAdapters, value.notificationId)
        if (value.conversationSid is Optional.Present) {
            writer.name("conversationSid")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.conversationSid)
        }
    }
}
