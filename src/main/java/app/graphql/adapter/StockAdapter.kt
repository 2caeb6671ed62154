package app.graphql.adapter

import app.checkout.models.ProductType
import app.graphql.GetProductsInventoryQuery
import app.graphql.adapter2.EnumValueAdapter
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * All four stock fields stay nullable, so a product missing any key still reads back, with that
 * field null.
 */
object StockAdapter : b_2<GetProductsInventoryQuery.Product> {
    val responseNames: List<String> = listOf(
        "sku",
        "att_size",
        "stock_status",
        "salable_qty"
    )

    override fun a(
        writer: g_2,
        customScalarAdapters: p_2,
        value: GetProductsInventoryQuery.Product
    ) {
        writer.O0("sku")
        d_2.g.a(writer, customScalarAdapters, value.sku)
        writer.O0("att_size")
        d_2.i.a(writer, customScalarAdapters, value.attSize)
        writer.O0("stock_status")
        // stockStatus is a ProductType rather than a plain value. Both directions route it through
        // EnumValueAdapter with the same wrapping, and they must stay matched.
        d_2.b(EnumValueAdapter).a(writer, customScalarAdapters, value.stockStatus)
        writer.O0("salable_qty")
        d_2.h.a(writer, customScalarAdapters, value.salableQty)
    }

    override fun b(reader: f_2, customScalarAdapters: p_2): GetProductsInventoryQuery.Product  {
        var sku: String? = null
        var attSize: Int? = null
        var stockStatus: ProductType? = null
        var salableQty: Double? = null
        while(true) {
        val _nameIndex = reader.D0(StockAdapter.responseNames)
        when(_nameIndex) {
          0 ->           sku = d_2.g.b(reader, customScalarAdapters)
          1 ->           attSize = d_2.i.b(reader, customScalarAdapters)
          // Any index other than 0 to 3 ends the loop, so these branches must track responseNames
          // exactly.
          2 ->           stockStatus = d_2.b(EnumValueAdapter).b(reader, customScalarAdapters)
          3 ->           salableQty = d_2.h.b(reader, customScalarAdapters)
          else -> break
        }
        }
        return GetProductsInventoryQuery.Product(
    sku = sku,
    attSize = attSize,
    stockStatus = stockStatus,
    salableQty = salableQty
    )
      }
}
