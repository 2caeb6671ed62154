package app.graphql.adapter

import app.graphql.GetWishListQuery.ConfigurableVariantProduct
import app.graphql.GetWishListQuery.Variant
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Reads the "product" key of a Variant. If that key never appears, the Variant is still built,
 * with a null product.
 */
object ProductFieldAdapter : b_2<Variant> {
    val RESPONSE_NAMES = listOf("product")

    override fun b(reader: f_2, customScalarAdapters: p_2): Variant {
        var _product: ConfigurableVariantProduct? = null
        while (true) {
            // Branch 0 lines up with "product" in RESPONSE_NAMES; any other result ends the loop.
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> _product =
                    d_2.b(d_2.c(AttributeSizeAdapter, false)).b(reader, customScalarAdapters)

                else -> break
            }
        }
        return Variant(
            product = _product
        )
    }

    override fun a(writer: g_2, customScalarAdapters: p_2, value: Variant) {
        writer.O0("product")
        d_2.b(d_2.c(AttributeSizeAdapter, false)).a(writer, customScalarAdapters, value.product)
    }
}
