package app.graphql.adapter

import app.graphql.GetProductsInventoryQuery
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

object ItemsAdapter : b_2<GetProductsInventoryQuery.Products> {
    val responseNames: List<String> = listOf(
        "items"
    )

    override fun a(
        writer: g_2,
        customScalarAdapters: p_2,
        value: GetProductsInventoryQuery.Products
    ) {
        writer.O0("items")
        // This chain passes true where the other adapters here pass false. The read branch passes
        // the same flag, so change both or neither.
        d_2.b(d_2.a(d_2.c(TypenameFragmentAdapter, true))).a(writer, customScalarAdapters, value.items)
    }

    override fun b(reader: f_2, customScalarAdapters: p_2): GetProductsInventoryQuery.Products {
        var items: List<GetProductsInventoryQuery.Item?>? = null
        while(true) {
        val _nameIndex = reader.D0(ItemsAdapter.responseNames)
        when(_nameIndex) {
          // A missing "items" key leaves items null, and Products is still returned.
          0 ->           items = d_2.b(d_2.a(d_2.c(TypenameFragmentAdapter, true))).b(reader, customScalarAdapters)
          else -> break
        }
        }
        return GetProductsInventoryQuery.Products(
    items = items
    )
      }
}
