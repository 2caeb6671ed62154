/*
 * Reads and writes the top-level data of GetProductsInventoryQuery, whose only key is products,
 * and passes the nested object to ItemsAdapter.
 */
package app.graphql.adapter

import app.graphql.GetProductsInventoryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProductsAdapter : Adapter<GetProductsInventoryQuery.Data> {
    val FIELD_NAMES = listOf("products")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetProductsInventoryQuery.Data {
        var products: GetProductsInventoryQuery.Products? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The outer nullable() lets products be JSON null, and ItemsAdapter reads the
                // nested object's keys.
                0 -> products =
                    ItemsAdapter.obj(false).nullable()
                        .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // There is no !! here, so an absent or null products key gives Data with null products
        // rather than an exception.
        return GetProductsInventoryQuery.Data(products)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetProductsInventoryQuery.Data
    ) {
        writer.name("products")
        ItemsAdapter.obj(false).nullable()
            .toJson(writer, customScalarAdapters, value.products)
    }
}
