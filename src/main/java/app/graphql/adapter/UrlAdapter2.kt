package app.graphql.adapter

import app.api.Adapter
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.graphql.GetWishListQuery
import app.json.JsonReader2
import app.json.JsonWriter

/**
 * Reads and writes the wishlist Image object, which has a single "url" field.
 */
object UrlAdapter2 : Adapter<GetWishListQuery.Image> {
    val RESPONSE_NAMES = listOf("url")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWishListQuery.Image) {
        writer.name("url")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): GetWishListQuery.Image {
        var url: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If "url" never appears, url stays null and an Image is still built rather than failing.
        return GetWishListQuery.Image(
                url = url
        )
    }
}
