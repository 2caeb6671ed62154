package app.graphql.adapter

import app.graphql.GetSearchResultsQuery
import app.graphql.WriteHelper
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

object SearchSuggestionAdapter : b_2<GetSearchResultsQuery.FacetValue> {
    val responseNames: List<String> = listOf(
        "id",
        "text",
        "count",
        "in_content"
    )

    override fun a(
        writer: g_2,
        customScalarAdapters: p_2,
        value: GetSearchResultsQuery.FacetValue
    ) {
        writer.O0("id")
        d_2.a.a(writer, customScalarAdapters, value.id)
        writer.O0("text")
        d_2.a.a(writer, customScalarAdapters, value.text)
        writer.O0("count")
        // in_content gets no O0 call of its own. Its name is handed to writeField together with
        // count, so this pair must stay in this order.
        WriteHelper.writeField(value.count, d_2.b, writer, customScalarAdapters, "in_content")
        d_2.a.a(writer, customScalarAdapters, value.inContent)
    }

    override fun b(reader: f_2, customScalarAdapters: p_2): GetSearchResultsQuery.FacetValue {
        var id: String? = null
        var text: String? = null
        var count: Int? = null
        var inContent: String? = null
        while(true) {
        val _nameIndex = reader.D0(SearchSuggestionAdapter.responseNames)
        when(_nameIndex) {
          0 ->           id = d_2.a.b(reader, customScalarAdapters)
          1 ->           text = d_2.a.b(reader, customScalarAdapters)
          2 ->           count = d_2.b.b(reader, customScalarAdapters)
          3 ->           inContent = d_2.a.b(reader, customScalarAdapters)
          else -> break
        }
        }
        // Every facet field is required. A missing or null one throws NullPointerException,
        // failing the whole facet value.
        return GetSearchResultsQuery.FacetValue(
    id = id!!,
    text = text!!,
    count = count!!,
    inContent = inContent!!
    )
      }
}
