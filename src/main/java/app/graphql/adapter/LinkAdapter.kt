/*
 * Maps GetProductsQuery.Image to and from a JSON object holding one optional string, "url". A
 * missing or null url gives an Image whose url is null, and writing always emits the "url" key, as
 * JSON null when url is null.
 */
package app.graphql.adapter

import app.graphql.GetProductsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LinkAdapter : Adapter<GetProductsQuery.Image> {
    val RESPONSE_NAMES = listOf("url")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductsQuery.Image) {
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductsQuery.Image {
        var url: String? = null
        // The loop ends when selectName no longer matches "url"; a repeated "url" key keeps the
        // last value read.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetProductsQuery.Image(
                url = url
        )
    }
}
