/*
 * Handles the products wrapper of the product sizes response, whose items array is parsed element
 * by element by TypenameFragmentAdapter2.
 */
package app.graphql.adapter

import app.graphql.GetProductSizesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProductItemsAdapter: Adapter<GetProductSizesQuery.Products> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductSizesQuery.Products {
        var items: List<GetProductSizesQuery.Item>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) asks for a buffered object adapter, so each item's whole object is
                // read before TypenameFragmentAdapter2 sees its fields. list() reads the array,
                // and the outer nullable() lets the whole items value be null; the elements
                // themselves are not nullable.
                0 -> items = TypenameFragmentAdapter2.obj(true).list().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetProductSizesQuery.Products(items = items)
    }

    /**
     * Uses the same adapter chain as fromJson, so a null items list is written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductSizesQuery.Products) {
        writer.name("items")
        TypenameFragmentAdapter2.obj(true).list().nullable()
            .toJson(writer, customScalarAdapters, value.items)
    }
}
