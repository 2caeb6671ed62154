package app.graphql.adapter

import app.graphql.UpdateProductsInWishlistMutation
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Maps the wishlist object. Its single id field is required.
 */
object IdAdapter : b_2<UpdateProductsInWishlistMutation.Wishlist> {
    val FIELD_NAMES: List<String> = listOf("id")

    override fun b(reader: f_2, customScalarAdapters: p_2): UpdateProductsInWishlistMutation.Wishlist {
        var id: String? = null
        // Unknown keys end the loop. If id never arrived, the !! throws NullPointerException
        // rather than returning a Wishlist without an id.
        while (true) {
            when (reader.D0(FIELD_NAMES)) {
                0 -> id = d_2.a.b(reader, customScalarAdapters)
                else -> return UpdateProductsInWishlistMutation.Wishlist(id = id!!)
            }
        }
    }

    override fun a(writer: g_2, customScalarAdapters: p_2, value: UpdateProductsInWishlistMutation.Wishlist) {
        writer.O0("id")
        d_2.a.a(writer, customScalarAdapters, value.id)
    }
}
