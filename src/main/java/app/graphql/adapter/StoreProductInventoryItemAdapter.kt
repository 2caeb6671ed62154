/*
 * Decodes an inventory item whose fields depend on its concrete GraphQL type. A first pass reads
 * only __typename. If that type matches StoreProductInventoryItem, the reader is rewound and
 * CartLineAdapter reads the same object again into the type-specific part. toJson mirrors this by
 * writing __typename and then letting CartLineAdapter add its fields to the same object.
 */
package app.graphql.adapter

import app.graphql.GetProductsQuantityAtStoreQuery.Item
import app.graphql.GetProductsQuantityAtStoreQuery.OnStoreProductInventoryItem
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object StoreProductInventoryItemAdapter : Adapter<Item> {
   val RESPONSE_NAMES = listOf("__typename")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Item {      var typename: String? = null
      var onStoreProductInventoryItem: OnStoreProductInventoryItem? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }

      // Without __typename the item cannot be classified, so reading stops with an exception
      // instead of returning an Item.
      val __typename = typename ?: throw IllegalStateException("__typename was not found")
      // A typename of "StoreProductInventoryItem" fills the type-specific part; any other name
      // leaves onStoreProductInventoryItem null.
      if (possibleTypes("StoreProductInventoryItem").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
         // Read the object again to pick up the fields of the matching type
         reader.rewind()
         // rewind depends on a buffered reader, which is why StoreProductsInventoryAdapter wraps
         // this adapter with obj(true).
         onStoreProductInventoryItem = CartLineAdapter.fromJson(reader, customScalarAdapters)
      }

      return Item(
       __typename = __typename,
       onStoreProductInventoryItem = onStoreProductInventoryItem
      )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Item) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      val onStoreProductInventoryItem = value.onStoreProductInventoryItem
      if (onStoreProductInventoryItem != null) {
         CartLineAdapter.toJson(writer, customScalarAdapters, onStoreProductInventoryItem)
      }
   }

}
