/*
 * Converts a search-result content entry to and from JSON. The entry holds one required product,
 * whose object ItemValueAdapter reads and writes. No nullable() wrapper is applied, so a null
 * product has no JSON null form on either side.
 */
package app.graphql.adapter

import app.graphql.GetSearchResultsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

internal object ProductFieldAdapter2 : Adapter<GetSearchResultsQuery.Content> {
    private val FIELD_NAMES = listOf("product")
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSearchResultsQuery.Content
    ) {
        writer.name("product")
        ItemValueAdapter.obj().toJson(writer, customScalarAdapters, value.product)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetSearchResultsQuery.Content {
        var product: GetSearchResultsQuery.Product? = null
        while (reader.selectName(FIELD_NAMES) == 0) {
            product = ItemValueAdapter.obj().fromJson(reader, customScalarAdapters)
        }
        // If the product key never appeared, the !! throws, so every content entry must carry a
        // product.
        return GetSearchResultsQuery.Content(product!!)
    }
}
