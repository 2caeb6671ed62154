/*
 * Converts between the CountryCode enum and its raw JSON string. It reads by matching rawValue
 * against each constant and writes the constant's rawValue back.
 */
package app.graphql.adapter2

import app.checkout.models.CountryCode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CountryCodeAdapter : Adapter<CountryCode> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CountryCode {
        // The !! turns a null result from nextString into a NullPointerException rather than an
        // UNKNOWN__ value.
        val rawValue = reader.nextString()!!
        // Raw values without a matching constant map to UNKNOWN__
        return CountryCode.values().firstOrNull { it.rawValue == rawValue } ?: CountryCode.UNKNOWN__
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CountryCode) {
        writer.value(value.rawValue)
    }

}
