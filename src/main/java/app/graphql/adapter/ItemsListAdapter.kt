package app.graphql.adapter

import app.graphql.GetProductsQuery.Item
import app.graphql.GetProductsQuery.Products
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * The write must build the same adapter chain as the read, including the true flag for
 * ProductDetailsAdapter. A missing "items" key leaves items null.
 */
object ItemsListAdapter : b_2<Products> {
    val RESPONSE_NAMES = listOf("items")

    override fun b(reader: f_2, customScalarAdapters: p_2): Products {
        var _items: List<Item>? = null
        loop@ while (true) {
            when (reader.D0(RESPONSE_NAMES)) {
                0 -> _items =
                    d_2.b(d_2.a(d_2.c(ProductDetailsAdapter, true))).b(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return Products(
            items = _items
        )
    }

    override fun a(writer: g_2, customScalarAdapters: p_2, value: Products) {
        writer.O0("items")
        d_2.b(d_2.a(d_2.c(ProductDetailsAdapter, true))).a(writer, customScalarAdapters , value.items)
    }
}
