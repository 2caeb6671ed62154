package app.graphql.adapter

import app.graphql.AddProductsToWishlistMutation.AddProductsToWishlistData
import app.graphql.AddProductsToWishlistMutation.AddProductsToWishlistPayload
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * addProductsToWishlist stays null when absent. The payload's own user_errors is still required by
 * WishlistResultAdapter2 once this key is present.
 */
object AddProductsToWishlistAdapter : b_2<AddProductsToWishlistData> {
    val RESPONSE_NAMES = listOf("addProductsToWishlist")

    override fun b(reader: f_2, customScalarAdapters: p_2): AddProductsToWishlistData {
        var _addProductsToWishlist: AddProductsToWishlistPayload? = null
        while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> _addProductsToWishlist =
                    d_2.b(d_2.c(WishlistResultAdapter2, false)).b(reader, customScalarAdapters)

                else -> break
            }
        }
        return AddProductsToWishlistData(
            addProductsToWishlist = _addProductsToWishlist
        )
    }

    override fun a(writer: g_2, customScalarAdapters: p_2, value: AddProductsToWishlistData) {
        writer.O0("addProductsToWishlist")
        d_2.b(d_2.c(WishlistResultAdapter2, false))
            .a(writer, customScalarAdapters, value.addProductsToWishlist)
    }
}
