/*
 * Writes a filter input as a key/value pair of object fields, with key as a string and value as
 * arbitrary JSON.
 */
package app.graphql.adapter2

import app.checkout.models.FilterInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object KeyValueAdapter : Adapter<FilterInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FilterInput {
        // Reading is unsupported, because this type is only sent.
        throw UnsupportedOperationException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FilterInput) {
        writer.name("key")
        StringAdapter.toJson(writer, customScalarAdapters, value.key)
        // AnyAdapter writes maps as JSON objects and lists as arrays, and writes numbers,
        // booleans, strings and null as the matching JSON scalars.
        writer.name("value")
        // value goes through AnyAdapter, while key uses StringAdapter. Both keys are always present.
        AnyAdapter.toJson(writer, customScalarAdapters, value.value)
    }

}
