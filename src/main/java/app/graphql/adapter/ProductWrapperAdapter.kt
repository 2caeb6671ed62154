package app.graphql.adapter

import app.graphql.GetProductsInventoryQuery.Product
import app.graphql.GetProductsInventoryQuery.Variant
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

object ProductWrapperAdapter : b_2<Variant> {
    val RESPONSE_NAMES = listOf("product")

    override fun b(reader: f_2, customScalarAdapters: p_2): Variant {
        var product: Product? = null
        while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                // The nested product goes through StockAdapter; product stays null if the key
                // never appears.
                0 -> product = d_2.b(d_2.c(StockAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return Variant(
            product = product
        )
    }

    override fun a(writer: g_2, customScalarAdapters: p_2, value: Variant) {
        writer.O0("product")
        // Same adapter chain as the read, keeping read and write of product symmetric.
        d_2.b(d_2.c(StockAdapter, false)).a(writer, customScalarAdapters, value.product)
    }
}
