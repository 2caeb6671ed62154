package app.graphql.adapter

import app.graphql.GetProductsQuantityAtStoreQuery.OnStoreProductsInventory
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

object StoreAdapter : b_2<OnStoreProductsInventory> {

  val FIELD_NAMES: List<String> = listOf("store")

  /**
   * b and a only forward to read and write, so either pair gives the same result.
   */
  override fun b(reader: f_2, customScalarAdapters: p_2): OnStoreProductsInventory =
    read(reader, customScalarAdapters)

  override fun a(writer: g_2, customScalarAdapters: p_2, value: OnStoreProductsInventory) =
    write(writer, customScalarAdapters, value)

  fun read(reader: f_2, customScalarAdapters: p_2): OnStoreProductsInventory {
    var store: String? = null

    // Any result other than 0 ends the loop.
    while (true) {
      when (reader.D0(FIELD_NAMES)) {
        0 -> store = d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing or null store throws NullPointerException.
    return OnStoreProductsInventory(
      store = store!!
    )
  }

  fun write(writer: g_2, customScalarAdapters: p_2, value: OnStoreProductsInventory) {
    writer.O0("store")
    d_2.a.a(writer, customScalarAdapters, value.store)
  }
}
