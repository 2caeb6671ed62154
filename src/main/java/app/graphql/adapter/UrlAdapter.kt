/*
 * Converts a product image of GetProductsInventoryQuery, which holds only an optional url string,
 * between JSON and its model.
 */
package app.graphql.adapter

import app.graphql.GetProductsInventoryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UrlAdapter : Adapter<GetProductsInventoryQuery.Image> {
    val FIELD_NAMES = listOf("url")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetProductsInventoryQuery.Image {
        var url: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing url never throws: an absent key and a JSON null both give Image(url = null).
        return GetProductsInventoryQuery.Image(url = url)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetProductsInventoryQuery.Image
    ) {
        // The url key is always written, as JSON null when url is null.
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
