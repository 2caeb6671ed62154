package app.graphql.adapter

import app.graphql.GetProductsInventoryQuery
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * This is the root of GetProductsInventoryQuery.Data. products is not forced with `!!`, so an
 * absent key yields Data with null products instead of an error.
 */
object ProductsAdapter : b_2<GetProductsInventoryQuery.Data> {
    val FIELD_NAMES = listOf("products")

    override fun b(
        reader: f_2,
        customScalarAdapters: p_2
    ): GetProductsInventoryQuery.Data {
        var products: GetProductsInventoryQuery.Products? = null
        while (true) {
            when (reader.D0(FIELD_NAMES)) {
                // ItemsAdapter reads the nested object, and a writes it through the same chain.
                0 -> products =
                    d_2.b(d_2.c(ItemsAdapter, false))
                        .b(reader, customScalarAdapters)

                else -> break
            }
        }
        return GetProductsInventoryQuery.Data(products)
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: p_2,
        value: GetProductsInventoryQuery.Data
    ) {
        writer.O0("products")
        d_2.b(d_2.c(ItemsAdapter, false))
            .a(writer, customScalarAdapters, value.products)
    }
}
