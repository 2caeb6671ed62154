/*
 * Writes a conversation-read payload as object fields. conversationSid is always written as a
 * non-null string, and messageSid follows only when supplied. It is write-only and is nested
 * inside StashPayloadAdapter's payload key.
 */
package app.graphql.adapter2

import app.checkout.models.ConversationReadPayload
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

object ConversationMessageAdapter : Adapter<ConversationReadPayload> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationReadPayload {
        // Parsing is not supported, because this input type is only ever serialized.
        throw UnsupportedOperationException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConversationReadPayload) {
        writer.name("conversationSid")
        StringAdapter.toJson(writer, customScalarAdapters, value.conversationSid)
        // The messageSid key is left out entirely unless the value is a Optional.Present.
        if (value.messageSid is Optional.Present) {
            writer.name("messageSid")
            // A Present(null) messageSid still writes the key, with a JSON null value.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.messageSid)
        }
    }

}
