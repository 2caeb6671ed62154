/*
 * Decodes and encodes one gallery entry of GetProductImagesQuery, made of an optional base image
 * and an optional large image. Each part is a nested object handed to its own adapter:
 * LinkAdapter2 for base and ImageUrlAdapter for large. Both are wrapped by obj(false) for the
 * braces and nullable() for JSON null. FetchMediaGalleryAdapter calls this adapter once per list
 * element.
 */
package app.graphql.adapter

import app.graphql.GetProductImagesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object MediaGalleryAdapter : Adapter<GetProductImagesQuery.FetchMediaGallery> {
    val RESPONSE_NAMES = listOf("base", "large")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductImagesQuery.FetchMediaGallery {
        var base: GetProductImagesQuery.Base? = null
        var large: GetProductImagesQuery.Large? = null

        while (true) {
            // A missing base or large key leaves that image null in the built entry.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> base = LinkAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
                1 -> large = ImageUrlAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }

        return GetProductImagesQuery.FetchMediaGallery(base = base, large = large)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductImagesQuery.FetchMediaGallery) {
        // Writes base before large, matching the order of RESPONSE_NAMES.
        writer.name("base")
        LinkAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.base)
        writer.name("large")
        ImageUrlAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.large)
    }


}
