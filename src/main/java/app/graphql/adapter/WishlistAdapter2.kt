package app.graphql.adapter

import app.graphql.RemoveProductsFromWishlistMutation.RemoveProductsFromWishlist
import app.graphql.RemoveProductsFromWishlistMutation.UserError
import app.graphql.RemoveProductsFromWishlistMutation.Wishlist
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Reads and writes the result of removing products from a wishlist, which holds the wishlist and a
 * list of user errors.
 */
object WishlistAdapter2 : b_2<RemoveProductsFromWishlist> {
    val fieldNames = listOf("wishlist", "user_errors")

    override fun b(
        reader: f_2,
        customScalarAdapters: p_2
    ): RemoveProductsFromWishlist {
        var wishlist: Wishlist? = null
        var userErrors: List<UserError?>? = null
        while (true) {
            when (reader.D0(fieldNames)) {
                0 -> wishlist = d_2.c(IdAdapter2, false).b(reader, customScalarAdapters)
                1 -> userErrors = d_2.a(d_2.b(d_2.c(UserErrorAdapter,
                        false))).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both keys are required, and if either was never read, its !! throws. The user error list
        // itself must be present, but its entries are typed UserError? and may be null.
        return RemoveProductsFromWishlist(wishlist = wishlist!!,userErrors = userErrors!!)
    }
    override fun a(
        writer: g_2,
        customScalarAdapters: p_2,
        value: RemoveProductsFromWishlist
    ) {
        writer.O0("wishlist")
        d_2.c(IdAdapter2, false).a(writer, customScalarAdapters, value.wishlist)
        writer.O0("user_errors")
        d_2.a(d_2.b(d_2.c(
                UserErrorAdapter, false))
            ).a(writer, customScalarAdapters, value.userErrors)
    }
}
