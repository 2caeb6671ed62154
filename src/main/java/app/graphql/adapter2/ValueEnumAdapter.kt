/*
 * Converts between the RequestType enum and its raw JSON string, in the same way
 * CountryCodeAdapter does for country codes.
 */
package app.graphql.adapter2

import app.checkout.models.RequestType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ValueEnumAdapter : Adapter<RequestType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestType {
        // The !! turns a null from nextString into a NullPointerException instead of falling back
        // to UNKNOWN__.
        val rawValue = reader.nextString()!!
        // Raw values without a matching constant map to UNKNOWN__
        return RequestType.values().firstOrNull { it.rawValue == rawValue } ?: RequestType.UNKNOWN__
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RequestType) {
        writer.value(value.rawValue)
    }

}
