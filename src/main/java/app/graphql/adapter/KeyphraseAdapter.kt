/*
 * Handles the suggestion object of GetSearchResultsQuery. Its keyphrase field is a list of term
 * objects that SuggestionTermAdapter reads and writes.
 */
package app.graphql.adapter

import app.graphql.GetSearchResultsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object KeyphraseAdapter : Adapter<GetSearchResultsQuery.Suggestion> {
    val responseNames: List<String> = listOf(
        "keyphrase"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSearchResultsQuery.Suggestion
    ) {
        writer.name("keyphrase")
        // The element adapter is not wrapped in nullable(), so the keyphrase array itself may be
        // null but its entries may not.
        SuggestionTermAdapter.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.keyphrase)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchResultsQuery.Suggestion {
        var keyphrase: List<GetSearchResultsQuery.Keyphrase>? = null
        while(true) {
        val _nameIndex = reader.selectName(KeyphraseAdapter.responseNames)
        when(_nameIndex) {
          0 ->           keyphrase = SuggestionTermAdapter.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
        }
        // A response without keyphrase yields a Suggestion whose keyphrase is null, not an error.
        return GetSearchResultsQuery.Suggestion(
    keyphrase = keyphrase
    )
      }
}
