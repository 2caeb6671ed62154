package app.graphql.adapter

import app.graphql.GetProductsQuantityAtStoreQuery.Inventory
import app.graphql.GetProductsQuantityAtStoreQuery.Item
import app.graphql.GetProductsQuantityAtStoreQuery.OnStoreProductsInventory
import p3.b_2
import p3.d_2
import p3.n_2
import p3.p_2
import s3.f_2
import s3.g_2

object StoreProductsInventoryAdapter : b_2<Inventory> {
   /**
    * Only __typename and items are matched here; the StoreProductsInventory fields are read in a
    * second pass.
    */
   val RESPONSE_NAMES = listOf("__typename", "items")

   override fun b(reader: f_2, customScalarAdapters: p_2): Inventory {      var typename: String? = null
      var items: List<Item?>? = null
      var onStoreProductsInventory: OnStoreProductsInventory? = null
      while (true) {
         when (reader.D0(RESPONSE_NAMES)) {
            0 -> typename = d_2.a.b(reader, customScalarAdapters)
            1 -> items = d_2.b(d_2.a(d_2.b(d_2.c(StoreProductInventoryItemAdapter, true)))).b(reader, customScalarAdapters)
            else -> break
         }
      }

      // __typename is required because the type check below needs it; without it the read fails
      // with IllegalStateException.
      val __typename = typename ?: throw IllegalStateException("__typename was not found")
      if (n_2.a(n_2.c("StoreProductsInventory"), customScalarAdapters.a.b(), __typename, customScalarAdapters.a)) {
         // Read the object again to pick up the fields of the matching type
         reader.F0()
         // onStoreProductsInventory stays null when the type check fails.
         onStoreProductsInventory = StoreAdapter.fromJson(reader, customScalarAdapters)
      }

      return Inventory(
       typename = __typename,
     items = items,
       onStoreProductsInventory = onStoreProductsInventory
      )
   }

   override fun a(writer: g_2, customScalarAdapters: p_2, value: Inventory) {
      writer.O0("__typename")
      d_2.a.a(writer, customScalarAdapters, value.typename)
      writer.O0("items")
      d_2.b(d_2.a(d_2.b(d_2.c(StoreProductInventoryItemAdapter, true)))).a(writer, customScalarAdapters, value.items)
      // The type-specific fields are written after __typename and items, and only when they were
      // read.
      val onStoreProductsInventory = value.onStoreProductsInventory
      if (onStoreProductsInventory != null) {
         StoreAdapter.toJson(writer, customScalarAdapters, onStoreProductsInventory)
      }
   }

}
