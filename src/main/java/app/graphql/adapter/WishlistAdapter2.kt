/*
 * Converts the RemoveProductsFromWishlist payload, a wishlist object plus a list of user errors,
 * between JSON and Kotlin. The nested objects go to IdAdapter3 and UserErrorAdapter, each wrapped
 * by obj(false) so it reads and writes its own braces.
 */
package app.graphql.adapter

import app.graphql.RemoveProductsFromWishlistMutation.RemoveProductsFromWishlist
import app.graphql.RemoveProductsFromWishlistMutation.UserError
import app.graphql.RemoveProductsFromWishlistMutation.Wishlist
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object WishlistAdapter2 : Adapter<RemoveProductsFromWishlist> {
    val fieldNames = listOf("wishlist", "user_errors")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): RemoveProductsFromWishlist {
        var wishlist: Wishlist? = null
        var userErrors: List<UserError?>? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> wishlist = IdAdapter3.obj(false).fromJson(reader, customScalarAdapters)
                // Here nullable() comes before list(), so user_errors must be an array, but any
                // element in it may be null. This is the reverse of list().nullable().
                1 -> userErrors = UserErrorAdapter.obj(false).nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required, so a missing wishlist or user_errors throws
        // NullPointerException here.
        return RemoveProductsFromWishlist(wishlist = wishlist!!,userErrors = userErrors!!)
    }
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RemoveProductsFromWishlist
    ) {
        writer.name("wishlist")
        IdAdapter3.obj(false).toJson(writer, customScalarAdapters, value.wishlist)
        writer.name("user_errors")
        UserErrorAdapter.obj(false).nullable().list().toJson(writer, customScalarAdapters, value.userErrors)
    }
}
