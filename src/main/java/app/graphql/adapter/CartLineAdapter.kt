/*
 * Maps a store inventory item, with a numeric quantity and a sku string, to and from JSON. The
 * overridden fromJson and toJson only forward to the public read and write, so other code can call
 * the same logic directly. Like the other adapters here, read expects the enclosing object to be
 * open already, and write emits only the two name/value pairs. Both keys are required.
 */
package app.graphql.adapter

import app.graphql.GetProductsQuantityAtStoreQuery.OnStoreProductInventoryItem
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CartLineAdapter : Adapter<OnStoreProductInventoryItem> {

  val FIELD_NAMES: List<String> = listOf("quantity", "sku")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnStoreProductInventoryItem =
    read(reader, customScalarAdapters)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                      value: OnStoreProductInventoryItem) =
    write(writer, customScalarAdapters, value)

  /**
   * Keys may come in either order. selectName gives the key's index in FIELD_NAMES, and any other
   * result ends the loop.
   */
  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnStoreProductInventoryItem {

    var quantity: Double? = null
    var sku: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> quantity = DoubleAdapter.fromJson(reader, customScalarAdapters)
        1 -> sku = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If quantity or sku is missing, its variable stays null and the !! throws
    // NullPointerException instead of building a partial item.
    return OnStoreProductInventoryItem(
      quantity = quantity!!,
      sku = sku!!
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnStoreProductInventoryItem
  ) {
    writer.name("quantity")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.quantity)
    writer.name("sku")
    StringAdapter.toJson(writer, customScalarAdapters, value.sku)
  }
}
