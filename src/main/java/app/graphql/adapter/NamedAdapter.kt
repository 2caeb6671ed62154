/*
 * Converts the category object of the products-inventory query to and from JSON, carrying one
 * optional name. name has no !! when the result is built, so a missing key and a JSON null both
 * give Category(name = null) instead of an error.
 */
package app.graphql.adapter

import app.graphql.GetProductsInventoryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NamedAdapter : Adapter<GetProductsInventoryQuery.Category> {
    val FIELD_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductsInventoryQuery.Category {
        var name: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // NullableStringAdapter returns null for a JSON null value rather than failing.
                0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> return GetProductsInventoryQuery.Category(name = name)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductsInventoryQuery.Category) {
        writer.name("name")
        // A null name is written as an explicit JSON null under the "name" key, not left out.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
