/*
 * Handles the top-level GetProductsQuery.Data, whose only field "products" is an optional object
 * handed to ItemsListAdapter.
 */
package app.graphql.adapter

import app.graphql.GetProductsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProductsAdapter2 : Adapter<GetProductsQuery.Data> {
    val RESPONSE_NAMES = listOf("products")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductsQuery.Data) {
        writer.name("products")
        // The obj() wrapper writes the braces around ItemsListAdapter's fields, and nullable()
        // writes JSON null when products is null.
        ItemsListAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.products)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductsQuery.Data {
        var products: GetProductsQuery.Products? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A null "products" gives a Data whose products is null instead of throwing, and
                // so does a response that lacks the key.
                0 -> products = ItemsListAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetProductsQuery.Data(
                products = products
        )
    }
}
