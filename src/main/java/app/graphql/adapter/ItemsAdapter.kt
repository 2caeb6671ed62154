/*
 * Maps the products object of GetProductsInventoryQuery to and from JSON, passing each entry of
 * its items array to TypenameFragmentAdapter.
 */
package app.graphql.adapter

import app.graphql.GetProductsInventoryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ItemsAdapter : Adapter<GetProductsInventoryQuery.Products> {
    val responseNames: List<String> = listOf(
        "items"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetProductsInventoryQuery.Products
    ) {
        writer.name("items")
        // Unlike the other list fields in these adapters, items uses obj(true), the buffered
        // object adapter. fromJson below passes the same flag, so both directions treat items
        // alike.
        TypenameFragmentAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.items)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductsInventoryQuery.Products {
        var items: List<GetProductsInventoryQuery.Item>? = null
        while(true) {
        val _nameIndex = reader.selectName(ItemsAdapter.responseNames)
        when(_nameIndex) {
          0 ->           items = TypenameFragmentAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
        }
        // items stays null when the key is missing or its value is JSON null, and an empty array
        // yields an empty list.
        return GetProductsInventoryQuery.Products(
    items = items
    )
      }
}
