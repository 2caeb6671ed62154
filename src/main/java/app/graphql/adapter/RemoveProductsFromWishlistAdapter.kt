package app.graphql.adapter

import app.graphql.RemoveProductsFromWishlistMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object RemoveProductsFromWishlistAdapter : Adapter<RemoveProductsFromWishlistMutation.Data> {

    val RESPONSE_NAMES = listOf("removeProductsFromWishlist")

    /**
     * Write [value] to JSON as an object of this adapter is assigned to a named field in an object
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RemoveProductsFromWishlistMutation.Data,
    ) {
        writer.name("removeProductsFromWishlist")
        // The mutation result is nullable. nullable() writes JSON null for a null value and only
        // hands non-null objects to WishlistAdapter2.
        WishlistAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.removeProductsFromWishlist)
    }

    /**
     * Reads from JSON as an item of this adapter is assigned to a named field in an object
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveProductsFromWishlistMutation.Data {
        var removeProductsFromWishlist: RemoveProductsFromWishlistMutation.RemoveProductsFromWishlist? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> removeProductsFromWishlist = WishlistAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no !! here. An absent or null "removeProductsFromWishlist" gives Data with a
        // null field, so callers must handle null rather than expect an exception.
        return RemoveProductsFromWishlistMutation.Data(
            removeProductsFromWishlist = removeProductsFromWishlist
        )
    }
}
