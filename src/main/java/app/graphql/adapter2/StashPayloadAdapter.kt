/*
 * Writes a conversation-read input as the stash envelope of stashId, a fixed ANDROID platform and
 * version, followed by a payload object from ConversationMessageAdapter. It shares its key order
 * with StashInputAdapter and differs only in the payload.
 */
package app.graphql.adapter2

import app.checkout.models.ConversationReadInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object StashPayloadAdapter : Adapter<ConversationReadInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationReadInput {
        // Parsing is unsupported, because this type is only sent.
        throw UnsupportedOperationException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConversationReadInput) {
        writer.name("stashId")
        StringAdapter.toJson(writer, customScalarAdapters, value.stashId)
        writer.name("platform")
        // platform is a literal and does not come from the value.
        StringAdapter.toJson(writer, customScalarAdapters, "ANDROID")
        writer.name("version")
        StringAdapter.toJson(writer, customScalarAdapters, value.version)
        writer.name("payload")
        // payload goes through ConversationMessageAdapter, which writes messageSid only when it is
        // a Optional.Present.
        ConversationMessageAdapter.obj(false).toJson(writer, customScalarAdapters, value.payload)
    }

}
