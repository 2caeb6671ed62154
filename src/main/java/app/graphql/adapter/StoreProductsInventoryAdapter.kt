/*
 * Decodes a store inventory object holding __typename, a list of items and, for the
 * StoreProductsInventory type, extra fields read by StoreAdapter. fromJson first scans the shared
 * fields, then checks the typename and rewinds so StoreAdapter can read the same object for the
 * type-specific part. Each item goes through StoreProductInventoryItemAdapter, which repeats this
 * typename-then-rewind step one level down.
 */
package app.graphql.adapter

import app.graphql.GetProductsQuantityAtStoreQuery.Inventory
import app.graphql.GetProductsQuantityAtStoreQuery.Item
import app.graphql.GetProductsQuantityAtStoreQuery.OnStoreProductsInventory
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

object StoreProductsInventoryAdapter : Adapter<Inventory> {
   val RESPONSE_NAMES = listOf("__typename", "items")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Inventory {      var typename: String? = null
      var items: List<Item?>? = null
      var onStoreProductsInventory: OnStoreProductsInventory? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
            // Read inside out, each item is a buffered object that may be null, inside a list that
            // may itself be null. Buffering each item is what lets
            // StoreProductInventoryItemAdapter rewind over its own object.
            1 -> items = StoreProductInventoryItemAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
            else -> break
         }
      }

      // A missing __typename throws even when items were already read, so no partial Inventory is
      // returned.
      val __typename = typename ?: throw IllegalStateException("__typename was not found")
      if (possibleTypes("StoreProductsInventory").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
         // Read the object again to pick up the fields of the matching type
         reader.rewind()
         onStoreProductsInventory = StoreAdapter.fromJson(reader, customScalarAdapters)
      }

      return Inventory(
       __typename = __typename,
     items = items,
       onStoreProductsInventory = onStoreProductsInventory
      )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Inventory) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("items")
      // __typename and items are written first. StoreAdapter then appends its fields to the same
      // object, but only when onStoreProductsInventory is non-null.
      StoreProductInventoryItemAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.items)
      val onStoreProductsInventory = value.onStoreProductsInventory
      if (onStoreProductsInventory != null) {
         StoreAdapter.toJson(writer, customScalarAdapters, onStoreProductsInventory)
      }
   }

}
