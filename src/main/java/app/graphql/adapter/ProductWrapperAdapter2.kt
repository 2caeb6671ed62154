package app.graphql.adapter

import app.graphql.GetProductsQuery.Product
import app.graphql.GetProductsQuery.Variant
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Reads "product" through ProductStockAdapter for GetProductsQuery. A missing key gives a null
 * product.
 */
object ProductWrapperAdapter2 : b_2<Variant> {
    val RESPONSE_NAMES = listOf("product")

    override fun b(reader: f_2, customScalarAdapters: p_2): Variant {
        var _product: Product? = null
        while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> _product =
                    d_2.b(d_2.c(ProductStockAdapter, false)).b(reader, customScalarAdapters)

                else -> break
            }
        }
        return Variant(
            product = _product
        )
    }

    override fun a(writer: g_2, customScalarAdapters: p_2, value: Variant) {
        writer.O0("product")
        d_2.b(d_2.c(ProductStockAdapter, false)).a(writer, customScalarAdapters, value.product)
    }
}
