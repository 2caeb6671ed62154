/*
 * Converts an image object of the add-products-to-wishlist mutation, which holds only an optional
 * url string, to and from JSON.
 */
package app.graphql.adapter

import app.graphql.AddProductsToWishlistMutation.Image
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UrlAdapter3 : Adapter<Image> {
    val RESPONSE_NAMES = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Image {
        var url: String? = null
        loop@while (true) {
            val selectName = reader.selectName(RESPONSE_NAMES)
            when (selectName) {
                // A JSON null and an absent url key both yield an Image whose url is null.
                0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Image(url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Image) {
        writer.name("url")
        // A null url is written as an explicit JSON null, so the url key is always present.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
