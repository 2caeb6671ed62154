/*
 * Converts a search-result filter choice, made of a name, a label and an order, to and from JSON.
 * The name and label go through StringAdapter. The order is written as the raw value of a
 * FilterCode and read back from a string through FilterCode.safeValueOf.
 */
package app.graphql.adapter

import app.checkout.models.FilterCode
import app.graphql.GetSearchResultsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object NameLabelOrderAdapter : Adapter<GetSearchResultsQuery.Choice> {
    private val FIELD_NAMES = listOf("name", "label", "order")
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSearchResultsQuery.Choice
    ) {
        writer.name("name")
        val adapter = StringAdapter
        adapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("label")
        adapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("order")
        // The order goes out as its raw value, which is the form that fromJson reads back with
        // nextString and safeValueOf.
        writer.value(value.order.rawValue)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchResultsQuery.Choice {
        var name: String? = null
        var label: String? = null
        var order: FilterCode? = null
        while (true) {
            // The index in FIELD_NAMES picks the field, so the keys may arrive in any order. A
            // result outside 0 to 2 ends the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                // A JSON null here makes nextString return null, and the !! then throws.
                2 -> order = FilterCode.safeValueOf(reader.nextString()!!)
                else -> break
            }
        }
        // All three keys must have been read. If any of them was absent, its !! throws a
        // NullPointerException rather than building a partial Choice.
        return GetSearchResultsQuery.Choice(name!!, label!!, order!!)
    }
}
