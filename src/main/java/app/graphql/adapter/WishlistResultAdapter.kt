/*
 * Converts the result of the update-products-in-wishlist mutation, an optional wishlist and a list
 * of user errors, between JSON and UpdateProductsInWishlistMutation.UpdateProductsInWishlist. The
 * wishlist object goes to IdAdapter, and each user error goes to MessageAdapter.
 */
package app.graphql.adapter

import app.graphql.UpdateProductsInWishlistMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object WishlistResultAdapter: Adapter<UpdateProductsInWishlistMutation.UpdateProductsInWishlist> {
    val RESPONSE_NAMES: List<String> = listOf("wishlist", "user_errors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateProductsInWishlistMutation.UpdateProductsInWishlist {
        var wishlist: UpdateProductsInWishlistMutation.Wishlist? = null
        var userErrors: List<UpdateProductsInWishlistMutation.UserError?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A null or missing wishlist leaves the property null.
                0 -> wishlist = IdAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                // Only the elements are wrapped in nullable(), not the list itself, so the array
                // may contain null entries. For example, an array of one null and one error object
                // gives a two-element list whose first entry is null.
                1 -> userErrors = MessageAdapter.obj().nullable().list()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // userErrors is required: if user_errors never appears, userErrors!! throws
        // NullPointerException.
        return UpdateProductsInWishlistMutation.UpdateProductsInWishlist(
            wishlist = wishlist,
            userErrors = userErrors!!
        )
    }

    /**
     * Writes wishlist, then user_errors, with the same adapter chains used for reading.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateProductsInWishlistMutation.UpdateProductsInWishlist) {
        writer.name("wishlist")
        IdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.wishlist)

        writer.name("user_errors")
        MessageAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.userErrors)
    }

}
