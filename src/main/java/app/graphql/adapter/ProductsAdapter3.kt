package app.graphql.adapter

import app.graphql.GetProductSizesQuery
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Top-level data of GetProductSizesQuery. It holds only the products object, which
 * ProductItemsAdapter parses.
 */
object ProductsAdapter3 : b_2<GetProductSizesQuery.Data> {

    // Response keys; the reader returns the index of the key it matched
    val PRODUCTS_FIELDS = listOf(
        "products",
    )

    override fun b(
        reader: f_2,
        customScalarAdapters: p_2
    ): GetProductSizesQuery.Data {
        var products: GetProductSizesQuery.Products? = null

        while (true) {
            when (reader.D0(PRODUCTS_FIELDS)) {
                0 -> products =
                    d_2.b(d_2.c(ProductItemsAdapter, false))
                        .b(reader, customScalarAdapters)

                else -> break
            }
        }

        // products is optional, so a response without the key yields Data(null).
        return GetProductSizesQuery.Data(
            products
        )
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: p_2,
        value: GetProductSizesQuery.Data
    ) {
        writer.O0("products")
        d_2.b(d_2.c(ProductItemsAdapter, false))
            .a(writer, customScalarAdapters, value.products)
    }
}
