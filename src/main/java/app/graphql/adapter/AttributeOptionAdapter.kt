/*
 * Converts one facet entry of the search results response between JSON and
 * GetSearchResultsQuery.Facet, field by field in both directions. fromJson keeps each listed key
 * in a local variable as selectName finds it, so keys may arrive in any order. It builds the Facet
 * only once no further listed name remains. The nested value array is handed to
 * SearchSuggestionAdapter, wrapped as a list of objects, and toJson writes the five names in the
 * order of RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.graphql.GetSearchResultsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object AttributeOptionAdapter: Adapter<GetSearchResultsQuery.Facet> {
    /**
     * Each name's position is the index selectName returns, so the when branches below must match
     * this order; inserting a name here shifts every later branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("key", "value", "total", "number_of_products", "display_name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchResultsQuery.Facet {
        var key: String? = null
        var value: List<GetSearchResultsQuery.Value1>? = null
        var total: Int? = null
        var numberOfProducts: Int? = null
        var displayName: String? = null
        while (true) {
            // Any index outside 0..4 ends reading. If key, value or display_name never appeared,
            // its !! throws NullPointerException, while total and numberOfProducts may stay null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> key = StringAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                // obj() consumes the braces of each element and list() the surrounding array, so
                // SearchSuggestionAdapter only sees one element's fields.
                1 -> value = SearchSuggestionAdapter.obj().list()
                    .fromJson(reader, customScalarAdapters)
                2 -> total = NullableIntAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                3 -> numberOfProducts = NullableIntAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                4 -> displayName = StringAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )

                else -> return GetSearchResultsQuery.Facet(
                        key = key!!,
                        value = value!!,
                        total = total,
                        numberOfProducts = numberOfProducts,
                        displayName = displayName!!
                    )

            }
        }
    }

    /**
     * Opens no object itself, so it must be called inside an object already begun on writer, as an
     * obj() wrapper does.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSearchResultsQuery.Facet) {
        writer.name("key")
        StringAdapter.toJson(writer, customScalarAdapters, value.key)
        writer.name("value")
        SearchSuggestionAdapter.obj().list()
            .toJson(writer, customScalarAdapters, value.value)
        writer.name("total")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)
        writer.name("number_of_products")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.numberOfProducts)
        writer.name("display_name")
        StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    }

}
