/*
 * Maps a store inventory record holding one required store string to and from JSON. As in
 * CartLineAdapter, fromJson and toJson forward to the public read and write, so the same logic can
 * be called directly. read expects the object to be open already, and write emits only the store
 * pair.
 */
package app.graphql.adapter

import app.graphql.GetProductsQuantityAtStoreQuery.OnStoreProductsInventory
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StoreAdapter : Adapter<OnStoreProductsInventory> {

  val FIELD_NAMES: List<String> = listOf("store")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnStoreProductsInventory =
    read(reader, customScalarAdapters)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnStoreProductsInventory) =
    write(writer, customScalarAdapters, value)

  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnStoreProductsInventory {
    var store: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> store = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the store key is absent, store stays null and the !! throws NullPointerException, so a
    // record is never built without it.
    return OnStoreProductsInventory(
      store = store!!
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnStoreProductsInventory) {
    writer.name("store")
    StringAdapter.toJson(writer, customScalarAdapters, value.store)
  }
}
