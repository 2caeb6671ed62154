package app.graphql.adapter

import app.graphql.GetProductsQuantityAtStoreQuery.Item
import app.graphql.GetProductsQuantityAtStoreQuery.OnStoreProductInventoryItem
import p3.b_2
import p3.d_2
import p3.n_2
import p3.p_2
import s3.f_2
import s3.g_2

object StoreProductInventoryItemAdapter : b_2<Item> {
   /**
    * Only __typename is read on the first pass; the StoreProductInventoryItem fields come from the
    * second read.
    */
   val RESPONSE_NAMES = listOf("__typename")

   override fun b(reader: f_2, customScalarAdapters: p_2): Item {      var typename: String? = null
      var onStoreProductInventoryItem: OnStoreProductInventoryItem? = null
      while (true) {
         when (reader.D0(RESPONSE_NAMES)) {
            0 -> typename = d_2.a.b(reader, customScalarAdapters)
            else -> break
         }
      }

      // A missing __typename throws IllegalStateException, since the type check below needs it.
      val __typename = typename ?: throw IllegalStateException("__typename was not found")
      if (n_2.a(n_2.c("StoreProductInventoryItem"), customScalarAdapters.a.b(), __typename, customScalarAdapters.a)) {
         // Read the object again to pick up the fields of the matching type
         reader.F0()
         // onStoreProductInventoryItem stays null when the check fails.
         onStoreProductInventoryItem = CartLineAdapter.fromJson(reader, customScalarAdapters)
      }

      return Item(
       typename = __typename,
       onStoreProductInventoryItem = onStoreProductInventoryItem
      )
   }

   override fun a(writer: g_2, customScalarAdapters: p_2, value: Item) {
      writer.O0("__typename")
      d_2.a.a(writer, customScalarAdapters, value.typename)
      // Type-specific fields are written after __typename, and only when present.
      val onStoreProductInventoryItem = value.onStoreProductInventoryItem
      if (onStoreProductInventoryItem != null) {
         CartLineAdapter.toJson(writer, customScalarAdapters, onStoreProductInventoryItem)
      }
   }

}
