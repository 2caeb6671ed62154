/*
 * Reads the top-level data of the store quantity query. Its only field, storeInventoryMultiple, is
 * decoded as a nested object by InventoryAdapter. Absent or null input produces Data holding null,
 * and toJson writes the key followed by the object or null.
 */
package app.graphql.adapter

import app.graphql.GetProductsQuantityAtStoreQuery.Data
import app.graphql.GetProductsQuantityAtStoreQuery.StoreInventoryMultiple
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object StoreInventoryMultipleAdapter : Adapter<Data> {
    val RESPONSE_NAMES = listOf("storeInventoryMultiple")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var storeInventoryMultiple: StoreInventoryMultiple? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // This object is wrapped with obj(false), so it is streamed without buffering. The
                // item lists in StoreProductsInventoryAdapter, by contrast, use obj(true).
                0 -> storeInventoryMultiple = InventoryAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(
            storeInventoryMultiple = storeInventoryMultiple
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("storeInventoryMultiple")
        InventoryAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.storeInventoryMultiple)
    }
}
