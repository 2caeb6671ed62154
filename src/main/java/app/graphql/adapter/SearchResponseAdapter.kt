package app.graphql.adapter

import app.graphql.GetSearchResultsQuery
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Reads and writes the search result object field by field. Only noReccTrendingProducts is
 * required; every other field may be absent and then stays null.
 */
object SearchResponseAdapter : b_2<GetSearchResultsQuery.GetSearchResults> {
    /**
     * Each name's position here is its branch number in b. Inserting or reordering a name means
     * renumbering every later branch. The keys mix snake_case with one camelCase name and must be
     * kept exactly as written, since a uses the same literals.
     */
    val FIELD_NAMES: List<String> = listOf("ts", "dt", "rid", "widget", "errors", "suggestion", "url", "page_number", "n_item", "total_item", "total_page", "facet_names", "sort", "content", "facet", "noReccTrendingProducts")

    override fun b(reader: f_2, customScalarAdapters: p_2): GetSearchResultsQuery.GetSearchResults {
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
        // Loops until D0 returns an index outside 0..15, then builds the result from whatever was
        // collected. A repeated key simply overwrites the earlier value.
        while (true) {
            when (reader.D0(FIELD_NAMES)) {
                0 -> ts = d_2.k.b(reader, customScalarAdapters)
                1 -> dt = d_2.i.b(reader, customScalarAdapters)
                2 -> rid = d_2.g.b(reader, customScalarAdapters)
                3 -> widget = d_2.b(d_2.c(ProductAttributeLinkAdapter, false)).b(reader, customScalarAdapters)
                4 -> errors = d_2.b(d_2.a(d_2.c(ValidationErrorAdapter, false))).b(reader, customScalarAdapters)
                5 -> suggestion = d_2.b(d_2.c(KeyphraseAdapter, false)).b(reader, customScalarAdapters)
                6 -> url = d_2.g.b(reader, customScalarAdapters)
                7 -> pageNumber = d_2.i.b(reader, customScalarAdapters)
                8 -> nItem = d_2.i.b(reader, customScalarAdapters)
                9 -> totalItem = d_2.i.b(reader, customScalarAdapters)
                10 -> totalPage = d_2.i.b(reader, customScalarAdapters)
                11 -> facetNames = d_2.b(d_2.a(d_2.a)).b(reader, customScalarAdapters)
                12 -> sort = d_2.b(d_2.c(ChoicesAdapter, false)).b(reader, customScalarAdapters)
                13 -> content = d_2.b(d_2.c(ProductFieldAdapter2, false)).b(reader, customScalarAdapters)
                14 -> facet = d_2.b(d_2.a(d_2.c(AttributeOptionAdapter, false))).b(reader, customScalarAdapters)
                // This is the only field whose adapter chain lacks the outer d_2.b wrapper.
                // Together with the !! in the result, a missing value throws NullPointerException
                // instead of producing a partial result.
                15 -> noReccTrendingProducts = d_2.a(d_2.c(SearchProductAdapter, false)).b(reader, customScalarAdapters)
                else -> return GetSearchResultsQuery.GetSearchResults(ts = ts, dt = dt, rid = rid, widget = widget, errors = errors, suggestion = suggestion, url = url, pageNumber = pageNumber, nItem = nItem, totalItem = totalItem, totalPage = totalPage, facetNames = facetNames, sort = sort, content = content, facet = facet, noReccTrendingProducts = noReccTrendingProducts!!)
            }
        }
    }

    /**
     * Writes all sixteen keys in FIELD_NAMES order, whether the value is null or not.
     */
    override fun a(writer: g_2, customScalarAdapters: p_2, value: GetSearchResultsQuery.GetSearchResults) {
        writer.O0("ts")
        d_2.k.a(writer, customScalarAdapters, value.ts)
        writer.O0("dt")
        d_2.i.a(writer, customScalarAdapters, value.dt)
        writer.O0("rid")
        d_2.g.a(writer, customScalarAdapters, value.rid)
        writer.O0("widget")
        d_2.b(d_2.c(ProductAttributeLinkAdapter, false)).a(writer, customScalarAdapters, value.widget)
        writer.O0("errors")
        d_2.b(d_2.a(d_2.c(ValidationErrorAdapter, false))).a(writer, customScalarAdapters, value.errors)
        writer.O0("suggestion")
        d_2.b(d_2.c(KeyphraseAdapter, false)).a(writer, customScalarAdapters, value.suggestion)
        writer.O0("url")
        d_2.g.a(writer, customScalarAdapters, value.url)
        writer.O0("page_number")
        d_2.i.a(writer, customScalarAdapters, value.pageNumber)
        writer.O0("n_item")
        d_2.i.a(writer, customScalarAdapters, value.nItem)
        writer.O0("total_item")
        d_2.i.a(writer, customScalarAdapters, value.totalItem)
        writer.O0("total_page")
        d_2.i.a(writer, customScalarAdapters, value.totalPage)
        writer.O0("facet_names")
        d_2.b(d_2.a(d_2.a)).a(writer, customScalarAdapters, value.facetNames)
        writer.O0("sort")
        d_2.b(d_2.c(ChoicesAdapter, false)).a(writer, customScalarAdapters, value.sort)
        writer.O0("content")
        d_2.b(d_2.c(ProductFieldAdapter2, false)).a(writer, customScalarAdapters, value.content)
        writer.O0("facet")
        d_2.b(d_2.a(d_2.c(AttributeOptionAdapter, false))).a(writer, customScalarAdapters, value.facet)
        writer.O0("noReccTrendingProducts")
        d_2.a(d_2.c(SearchProductAdapter, false)).a(writer, customScalarAdapters, value.noReccTrendingProducts)
    }
}
