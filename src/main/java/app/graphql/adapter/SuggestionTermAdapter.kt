/*
 * Converts a GetSearchResultsQuery.Keyphrase to and from JSON. It has four required fields: id,
 * in_content and text as strings, and freq as an integer. fromJson collects them by key, and
 * toJson writes them back in the same order.
 */
package app.graphql.adapter

import app.graphql.GetSearchResultsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SuggestionTermAdapter : Adapter<GetSearchResultsQuery.Keyphrase> {
    /**
     * "in_content" is the only snake_case key, and it maps to the inContent property.
     */
    val FIELD_NAMES: List<String> = listOf("id", "in_content", "text", "freq")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchResultsQuery.Keyphrase {
        var id: String? = null
        var inContent: String? = null
        var text: String? = null
        var freq: Int? = null
        // All four values are forced with !! once selectName stops matching. For example,
        // {"id":"a","text":"b","freq":1} without in_content throws NullPointerException.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> inContent = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> freq = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> return GetSearchResultsQuery.Keyphrase(id = id!!, inContent = inContent!!, text = text!!, freq = freq!!)
            }
        }
    }

    /**
     * No braces are written here; the object is begun and ended by the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSearchResultsQuery.Keyphrase) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("in_content")
        StringAdapter.toJson(writer, customScalarAdapters, value.inContent)
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("freq")
        IntAdapter.toJson(writer, customScalarAdapters, value.freq)
    }
}
