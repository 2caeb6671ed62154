/*
 * Maps the top-level data of GetProductImagesQuery. Its only field, fetchMediaGallery, is a list
 * of gallery entries that is decoded and encoded element by element through MediaGalleryAdapter.
 */
package app.graphql.adapter

import app.graphql.GetProductImagesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object FetchMediaGalleryAdapter : Adapter<GetProductImagesQuery.Data> {
    val RESPONSE_NAMES = listOf("fetchMediaGallery")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductImagesQuery.Data {
        var fetchMediaGallery: List<GetProductImagesQuery.FetchMediaGallery?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The adapter chain reads inside out. obj(false) wraps each entry in its braces,
                // the first nullable() allows null entries, list() walks the JSON array, and the
                // last nullable() allows the whole field to be null. The result is
                // List<FetchMediaGallery?>?.
                0 -> fetchMediaGallery = MediaGalleryAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }

        return GetProductImagesQuery.Data(fetchMediaGallery = fetchMediaGallery)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductImagesQuery.Data) {
        writer.name("fetchMediaGallery")
        MediaGalleryAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.fetchMediaGallery)
    }

}
