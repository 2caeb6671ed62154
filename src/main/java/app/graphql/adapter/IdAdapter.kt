/*
 * Converts the wishlist object of the update-products-in-wishlist mutation to and from JSON,
 * reading and writing only its id string. fromJson loops over keys until none match, then builds
 * Wishlist.
 */
package app.graphql.adapter

import app.graphql.UpdateProductsInWishlistMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdAdapter : Adapter<UpdateProductsInWishlistMutation.Wishlist> {
    val FIELD_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateProductsInWishlistMutation.Wishlist {
        var id: String? = null
        // selectName skips keys that are not in FIELD_NAMES. If the object has no id key, id stays
        // null and id!! throws NullPointerException.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> return UpdateProductsInWishlistMutation.Wishlist(id = id!!)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateProductsInWishlistMutation.Wishlist) {
        writer.name("id")
        // Only the name/value pair is written here; the caller begins and ends the enclosing
        // object.
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
