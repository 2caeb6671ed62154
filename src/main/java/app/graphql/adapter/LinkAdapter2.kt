/*
 * Converts the base image object of a product gallery entry between JSON and
 * GetProductImagesQuery.Base. Both fields are read with NullableStringAdapter and the result is
 * built without !!, so an object missing type, url or both still parses, with null for each absent
 * field.
 */
package app.graphql.adapter

import app.graphql.GetProductImagesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The base image of a gallery entry: type and url, both nullable.
 */
object LinkAdapter2 : Adapter<GetProductImagesQuery.Base> {
    /**
     * In fromJson, type is branch 0 and url is branch 1, following this list's order.
     */
    val RESPONSE_NAMES = listOf("type", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductImagesQuery.Base {
        var type: String? = null
        var url: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For example, an object with only url gives Base(type = null, url = that url).
        return GetProductImagesQuery.Base(type = type, url = url)
    }

    /**
     * Both names are always written, and a null type or url is written as a JSON null, not left
     * out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductImagesQuery.Base) {
        writer.name("type")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
