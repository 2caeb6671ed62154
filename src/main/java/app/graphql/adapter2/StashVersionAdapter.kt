/*
 * Writes a heartbeat input as the bare stash envelope of stashId, a fixed ANDROID platform and the
 * version. Unlike the other stash adapters, it has no payload key.
 */
package app.graphql.adapter2

import app.checkout.models.HeartbeatInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StashVersionAdapter : Adapter<HeartbeatInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HeartbeatInput {
        // Parsing is unsupported for this input type.
        throw UnsupportedOperationException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HeartbeatInput) {
        writer.name("stashId")
        StringAdapter.toJson(writer, customScalarAdapters, value.stashId)
        writer.name("platform")
        // The platform string is fixed and takes nothing from the value.
        StringAdapter.toJson(writer, customScalarAdapters, "ANDROID")
        writer.name("version")
        StringAdapter.toJson(writer, customScalarAdapters, value.version)
    }

}
