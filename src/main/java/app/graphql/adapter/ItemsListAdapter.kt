/*
 * Converts the products object of the get-products query, whose only field, items, is an optional
 * array of product entries handled by ProductDetailsAdapter.
 */
package app.graphql.adapter

import app.graphql.GetProductsQuery.Item
import app.graphql.GetProductsQuery.Products
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ItemsListAdapter : Adapter<Products> {
    val RESPONSE_NAMES = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Products {
        var _items: List<Item>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _items =
                    ProductDetailsAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return Products(
            items = _items
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Products) {
        writer.name("items")
        ProductDetailsAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters , value.items)
    }
}
