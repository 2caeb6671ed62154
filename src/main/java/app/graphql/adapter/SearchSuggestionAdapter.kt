/*
 * Converts one search suggestion entry, GetSearchResultsQuery.Value1, with the four keys id, text,
 * count and in_content. All four are required when reading.
 */
package app.graphql.adapter

import app.graphql.GetSearchResultsQuery
import app.graphql.WriteHelper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SearchSuggestionAdapter : Adapter<GetSearchResultsQuery.Value1> {
    /**
     * id is read and written as a string here, unlike the Int id in ProductSummaryAdapter.
     */
    val responseNames: List<String> = listOf(
        "id",
        "text",
        "count",
        "in_content"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSearchResultsQuery.Value1
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("count")
        // No writer.name("in_content") appears. That key is passed to WriteHelper.writeField along
        // with count and IntAdapter, and the inContent value is written right after.
        WriteHelper.writeField(value.count, IntAdapter, writer, customScalarAdapters, "in_content")
        StringAdapter.toJson(writer, customScalarAdapters, value.inContent)
    }

    /**
     * Key order in the response does not matter, because each case only fills its local.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchResultsQuery.Value1 {
        var id: String? = null
        var text: String? = null
        var count: Int? = null
        var inContent: String? = null
        while(true) {
        val _nameIndex = reader.selectName(SearchSuggestionAdapter.responseNames)
        when(_nameIndex) {
          0 ->           id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 ->           text = StringAdapter.fromJson(reader, customScalarAdapters)
          2 ->           count = IntAdapter.fromJson(reader, customScalarAdapters)
          3 ->           inContent = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
        }
        // Each field uses !!, so a suggestion lacking any key, for instance count, fails with a
        // NullPointerException rather than getting a default.
        return GetSearchResultsQuery.Value1(
    id = id!!,
    text = text!!,
    count = count!!,
    inContent = inContent!!
    )
      }
}
