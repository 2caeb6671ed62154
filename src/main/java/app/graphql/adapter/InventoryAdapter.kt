package app.graphql.adapter

import app.graphql.GetProductsQuantityAtStoreQuery.OnStoreProductsInventory
import app.graphql.GetProductsQuantityAtStoreQuery.StoreInventoryMultiple
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Reads StoreInventoryMultiple; a missing inventory key leaves the list null.
 */
object InventoryAdapter : b_2<StoreInventoryMultiple> {

  val FIELD_NAMES: List<String> = listOf("inventory")

  override fun b(reader: f_2, customScalarAdapters: p_2): StoreInventoryMultiple {
    var inventory: List<OnStoreProductsInventory?>? = null

    while (true) {
      when (reader.D0(FIELD_NAMES)) {
        // This is the only chain in these adapters that passes true. The write below passes the
        // same value, and the two must stay matched.
        0 -> inventory = d_2.b(d_2.a(d_2.b(d_2.c(StoreProductsInventoryAdapter, true)))).b(reader,
          customScalarAdapters)
        else -> break
      }
    }

    return StoreInventoryMultiple(
      inventory = inventory
    )
  }

  override fun a(writer: g_2, customScalarAdapters: p_2,
                      value: StoreInventoryMultiple) {
    writer.O0("inventory")
    d_2.b(d_2.a(d_2.b(d_2.c(StoreProductsInventoryAdapter, true)))).a(writer,
      customScalarAdapters, value.inventory)
  }
}
