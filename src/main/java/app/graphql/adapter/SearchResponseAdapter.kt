/*
 * Converts the top-level payload of the search-results query to and from JSON: its scalar fields,
 * nested objects, lists and the product list. fromJson stores sixteen keys in locals and builds
 * GetSearchResults once selectName stops matching; toJson writes the same keys in the same order.
 * Nested values are handed to other adapters, including SearchProductAdapter for each product
 * entry. Only noReccTrendingProducts is required, and every other field accepts absence or JSON
 * null.
 */
package app.graphql.adapter

import app.graphql.GetSearchResultsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SearchResponseAdapter : Adapter<GetSearchResultsQuery.GetSearchResults> {
    /**
     * Most keys are snake_case, but "noReccTrendingProducts" is camelCase. selectName compares
     * names exactly, so each spelling here must match the JSON as sent.
     */
    val FIELD_NAMES: List<String> = listOf("ts", "dt", "rid", "widget", "errors", "suggestion", "url", "page_number", "n_item", "total_item", "total_page", "facet_names", "sort", "content", "facet", "noReccTrendingProducts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchResultsQuery.GetSearchResults {
        // ts is typed Any? because NullableAnyAdapter returns whatever JSON value arrives, such as
        // a number, string, map or list, so its shape is not fixed here.
        var ts: Any? = null
        var dt: Int? = null
        var rid: String? = null
        var widget: GetSearchResultsQuery.Widget? = null
        var errors: List<GetSearchResultsQuery.Error>? = null
        var suggestion: GetSearchResultsQuery.Suggestion? = null
        var url: String? = null
        var pageNumber: Int? = null
        var nItem: Int? = null
        var totalItem: Int? = null
        var totalPage: Int? = null
        var facetNames: List<String>? = null
        var sort: GetSearchResultsQuery.Sort? = null
        var content: GetSearchResultsQuery.Content? = null
        var facet: List<GetSearchResultsQuery.Facet>? = null
        var noReccTrendingProducts: List<GetSearchResultsQuery.NoReccTrendingProduct>? = null
        // When the loop ends, only noReccTrendingProducts is forced with !!. For example, a
        // payload of just {"noReccTrendingProducts": []} gives a result with every other field
        // null and an empty product list.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> ts = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> dt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> rid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // In the obj(false).nullable() chains, nullable() checks for JSON null first; only
                // a non-null value is opened as an object by obj.
                3 -> widget = ProductAttributeLinkAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                // For errors and facet, the whole array may be missing or null, but each element
                // goes through obj(false) without nullable(), so every element is read as an
                // object.
                4 -> errors = ValidationErrorAdapter.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
                5 -> suggestion = KeyphraseAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                6 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> pageNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                8 -> nItem = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                9 -> totalItem = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                10 -> totalPage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // facetNames is an optional array of strings, with no nullable() applied to its
                // elements.
                11 -> facetNames = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                12 -> sort = ChoicesAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                13 -> content = ProductFieldAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
                14 -> facet = AttributeOptionAdapter.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
                // This is the only field whose adapter chain lacks the outer IntAdapter wrapper.
                // Together with the !! in the result, a missing value throws NullPointerException
                // instead of producing a partial result.
                15 -> noReccTrendingProducts = SearchProductAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                else -> return GetSearchResultsQuery.GetSearchResults(ts = ts, dt = dt, rid = rid, widget = widget, errors = errors, suggestion = suggestion, url = url, pageNumber = pageNumber, nItem = nItem, totalItem = totalItem, totalPage = totalPage, facetNames = facetNames, sort = sort, content = content, facet = facet, noReccTrendingProducts = noReccTrendingProducts!!)
            }
        }
    }

    /**
     * All sixteen keys are written in FIELD_NAMES order, with null fields written as JSON null. A
     * result read from {"noReccTrendingProducts": []} is therefore written back as fifteen
     * null-valued keys plus an empty array.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSearchResultsQuery.GetSearchResults) {
        writer.name("ts")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.ts)
        writer.name("dt")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.dt)
        writer.name("rid")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.rid)
        writer.name("widget")
        ProductAttributeLinkAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.widget)
        writer.name("errors")
        ValidationErrorAdapter.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.errors)
        writer.name("suggestion")
        KeyphraseAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.suggestion)
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("page_number")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.pageNumber)
        writer.name("n_item")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.nItem)
        writer.name("total_item")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalItem)
        writer.name("total_page")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalPage)
        writer.name("facet_names")
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.facetNames)
        writer.name("sort")
        ChoicesAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.sort)
        writer.name("content")
        ProductFieldAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.content)
        writer.name("facet")
        AttributeOptionAdapter.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.facet)
        writer.name("noReccTrendingProducts")
        // Each product is wrapped in obj(false), which adds the braces that
        // SearchProductAdapter.toJson does not write itself.
        SearchProductAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.noReccTrendingProducts)
    }
}
