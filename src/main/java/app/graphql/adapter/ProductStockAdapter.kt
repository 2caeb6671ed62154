package app.graphql.adapter

import app.checkout.models.ProductType
import app.graphql.GetProductsQuery
import app.graphql.adapter2.EnumValueAdapter
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * uid is the only required field. A missing uid throws NullPointerException when the product is
 * built.
 */
object ProductStockAdapter : b_2<GetProductsQuery.Product> {

  val RESPONSE_NAMES = listOf("sku", "uid", "stock_status", "att_size")

  override fun b(reader: f_2, customScalarAdapters: p_2): GetProductsQuery.Product {
    var sku: String? = null
    var uid: String? = null
    var stockStatus: ProductType? = null
    var attSize: Int? = null
    while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> sku = d_2.g.b(reader, customScalarAdapters)
        1 -> uid = d_2.a.b(reader, customScalarAdapters)
        // stock_status goes through EnumValueAdapter into a ProductType and may be null.
        2 -> stockStatus = d_2.b(EnumValueAdapter).b(reader, customScalarAdapters)
        3 -> attSize = d_2.i.b(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetProductsQuery.Product(
        sku = sku,
        uid = uid!!,
        stockStatus = stockStatus,
        attSize = attSize,
    )
  }

  override fun a(writer: g_2, customScalarAdapters: p_2, value: GetProductsQuery.Product) {
    writer.O0("sku")
    d_2.g.a(writer, customScalarAdapters, value.sku)
    writer.O0("uid")
    d_2.a.a(writer, customScalarAdapters, value.uid)
    writer.O0("stock_status")
    d_2.b(EnumValueAdapter).a(writer, customScalarAdapters, value.stockStatus)
    writer.O0("att_size")
    d_2.i.a(writer, customScalarAdapters, value.attSize)
  }
}
