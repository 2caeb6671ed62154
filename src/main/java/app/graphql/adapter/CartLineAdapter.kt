package app.graphql.adapter

import app.graphql.GetProductsQuantityAtStoreQuery.OnStoreProductInventoryItem
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

object CartLineAdapter : b_2<OnStoreProductInventoryItem> {

  /**
   * A name's position in this list is its case number in read, so reorder both together.
   */
  val FIELD_NAMES: List<String> = listOf("quantity", "sku")

  override fun b(reader: f_2, customScalarAdapters: p_2): OnStoreProductInventoryItem =
    read(reader, customScalarAdapters)

  override fun a(writer: g_2, customScalarAdapters: p_2,
                      value: OnStoreProductInventoryItem) =
    write(writer, customScalarAdapters, value)

  fun read(reader: f_2, customScalarAdapters: p_2): OnStoreProductInventoryItem {

    var quantity: Double? = null
    var sku: String? = null

    while (true) {
      when (reader.D0(FIELD_NAMES)) {
        0 -> quantity = d_2.c.b(reader, customScalarAdapters)
        1 -> sku = d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fields are required: a missing or null quantity or sku throws NullPointerException
    // here.
    return OnStoreProductInventoryItem(
      quantity = quantity!!,
      sku = sku!!
    )
  }

  fun write(
    writer: g_2,
    customScalarAdapters: p_2,
    value: OnStoreProductInventoryItem
  ) {
    // Keys are written in the same order as FIELD_NAMES.
    writer.O0("quantity")
    d_2.c.a(writer, customScalarAdapters, value.quantity)
    writer.O0("sku")
    d_2.a.a(writer, customScalarAdapters, value.sku)
  }
}
