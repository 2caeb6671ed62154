package app.graphql.adapter

import app.graphql.AddProductsToWishlistMutation.AddProductsToWishlistPayload
import app.graphql.AddProductsToWishlistMutation.UserError
import app.graphql.AddProductsToWishlistMutation.Wishlist
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * "user_errors" is required and "wishlist" is optional. A response without user_errors makes the
 * !! below throw NullPointerException, while a missing wishlist just stays null.
 */
object WishlistResultAdapter2 : b_2<AddProductsToWishlistPayload> {
    val RESPONSE_NAMES = listOf("user_errors", "wishlist")

    override fun b(reader: f_2, customScalarAdapters: p_2): AddProductsToWishlistPayload {
        var _userErrors: List<UserError?>? = null
        var _wishlist: Wishlist? = null
        loop@ while (true) {
            // Branch numbers follow the positions in RESPONSE_NAMES, so reordering that list means
            // renumbering these branches.
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> _userErrors =
                    d_2.a(d_2.b(d_2.c(MessageAdapter2, false))).b(reader, customScalarAdapters)

                1 -> _wishlist = d_2.b(d_2.c(WishlistAdapter, false)).b(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return AddProductsToWishlistPayload(
            userErrors = _userErrors!!,
            wishlist = _wishlist
        )
    }

    /**
     * Key names here follow RESPONSE_NAMES order.
     */
    override fun a(writer: g_2, customScalarAdapters: p_2, value: AddProductsToWishlistPayload) {
        writer.O0("user_errors")
        d_2.a(d_2.b(d_2.c(MessageAdapter2, false))).a(writer, customScalarAdapters, value.userErrors)
        writer.O0("wishlist")
        d_2.b(d_2.c(WishlistAdapter, false)).a(writer, customScalarAdapters, value.wishlist)
    }
}
