/*
 * Writes an email payload as a single email field holding a non-null string. It is write-only and
 * is nested by PlatformPayloadAdapter under its payload key.
 */
package app.graphql.adapter2

import app.checkout.models.EmailPayload
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EmailAdapter : Adapter<EmailPayload> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmailPayload {
        // Parsing is unsupported for this input type.
        throw UnsupportedOperationException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EmailPayload) {
        writer.name("email")
        StringAdapter.toJson(writer, customScalarAdapters, value.email)
    }

}
