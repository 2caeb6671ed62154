/*
 * Converts the result of adding products to a wishlist, made of a required list of user errors
 * whose entries MessageAdapter2 handles and an optional wishlist handled by WishlistAdapter.
 * fromJson and toJson use the same wrappers, so both directions agree on which values may be null.
 */
package app.graphql.adapter

import app.graphql.AddProductsToWishlistMutation.AddProductsToWishlist
import app.graphql.AddProductsToWishlistMutation.UserError
import app.graphql.AddProductsToWishlistMutation.Wishlist
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object WishlistResultAdapter2 : Adapter<AddProductsToWishlist> {
    val RESPONSE_NAMES = listOf("user_errors", "wishlist")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddProductsToWishlist {
        var _userErrors: List<UserError?>? = null
        var _wishlist: Wishlist? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _userErrors =
                    MessageAdapter2.obj(false).nullable().list().fromJson(reader, customScalarAdapters)

                1 -> _wishlist = WishlistAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return AddProductsToWishlist(
            userErrors = _userErrors!!,
            wishlist = _wishlist
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddProductsToWishlist) {
        writer.name("user_errors")
        MessageAdapter2.obj(false).nullable().list().toJson(writer, customScalarAdapters, value.userErrors)
        writer.name("wishlist")
        WishlistAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.wishlist)
    }
}
