/*
 * Converts the store inventory result, a single optional list of inventory entries, between JSON
 * and StoreInventoryMultiple. Each entry is handled by StoreProductsInventoryAdapter. Both the
 * list and each entry in it may be null, so [] gives an empty list and a null key gives null.
 */
package app.graphql.adapter

import app.graphql.GetProductsQuantityAtStoreQuery.Inventory
import app.graphql.GetProductsQuantityAtStoreQuery.StoreInventoryMultiple
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object InventoryAdapter : Adapter<StoreInventoryMultiple> {

  val FIELD_NAMES: List<String> = listOf("inventory")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreInventoryMultiple {
    var inventory: List<Inventory?>? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // obj(true) buffers each entry object before StoreProductsInventoryAdapter reads it,
        // unlike the obj(false) used elsewhere in this package. toJson uses the same buffered
        // chain, so both directions match.
        0 -> inventory = StoreProductsInventoryAdapter.obj(true).nullable().list().nullable().fromJson(reader,
          customScalarAdapters)
        else -> break
      }
    }

    return StoreInventoryMultiple(
      inventory = inventory
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                      value: StoreInventoryMultiple) {
    writer.name("inventory")
    StoreProductsInventoryAdapter.obj(true).nullable().list().nullable().toJson(writer,
      customScalarAdapters, value.inventory)
  }
}
