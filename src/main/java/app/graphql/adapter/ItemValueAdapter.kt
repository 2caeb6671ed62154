/*
 * Converts the product result of GetSearchResultsQuery between JSON and its model. The result is a
 * list of product summaries plus two item counts, and all three keys are required.
 */
package app.graphql.adapter

import app.graphql.GetSearchResultsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object ItemValueAdapter : Adapter<GetSearchResultsQuery.Product> {
    val FIELD_NAMES = listOf(
        "value",
        "total_item",
        "n_item",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetSearchResultsQuery.Product {
        var value: List<GetSearchResultsQuery.Value>? = null
        var totalItem: Int? = null
        var nItem: Int? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // list() has no nullable() on either side, so the array must be present and
                // non-null, and so must each entry. ProductSummaryAdapter reads each entry inside
                // obj(false).
                0 -> value =
                    ProductSummaryAdapter.obj(false).list().fromJson(reader, customScalarAdapters)

                1 -> totalItem =
                    IntAdapter.fromJson(reader, customScalarAdapters)

                2 -> nItem =
                    IntAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // Each local is unwrapped with !!. A response missing value, total_item or n_item
        // therefore throws NullPointerException rather than falling back to an empty list or zero.
        return GetSearchResultsQuery.Product(
            value = value!!,
            totalItem = totalItem!!,
            nItem = nItem!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSearchResultsQuery.Product
    ) {
        writer.name("value")
        ProductSummaryAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.value)
        writer.name("total_item")
        IntAdapter.toJson(writer, customScalarAdapters, value.totalItem)
        writer.name("n_item")
        IntAdapter.toJson(writer, customScalarAdapters, value.nItem)
    }
}
