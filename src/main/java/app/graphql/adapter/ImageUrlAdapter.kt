/*
 * Converts the Large image object of GetProductImagesQuery, a pair of optional type and url
 * strings, to and from JSON. MediaGalleryAdapter uses it for the large field of each gallery
 * entry.
 */
package app.graphql.adapter

import app.graphql.GetProductImagesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImageUrlAdapter : Adapter<GetProductImagesQuery.Large> {
    val RESPONSE_NAMES = listOf("type", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductImagesQuery.Large {
        var type: String? = null
        var url: String? = null

        while (true) {
            // Keys may arrive in either order because they are matched by name. Index 0 fills
            // type, index 1 fills url, and any other result stops reading.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }

        return GetProductImagesQuery.Large(type = type, url = url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductImagesQuery.Large) {
        // Both keys are always written, with JSON null for a missing value.
        writer.name("type")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
