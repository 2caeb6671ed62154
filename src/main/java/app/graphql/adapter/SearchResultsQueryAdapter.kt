/*
 * Parses and writes the top-level data of the search results query, passing the getSearchResults
 * object to SearchResponseAdapter.
 */
package app.graphql.adapter

import app.graphql.GetSearchResultsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object SearchResultsQueryAdapter: Adapter<GetSearchResultsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getSearchResults")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchResultsQuery.Data {
        var getSearchResults: GetSearchResultsQuery.GetSearchResults? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Unlike the mutation adapters, this field is not wrapped in nullable(), so only
                // an object value is read here.
                0 -> {
                    getSearchResults = SearchResponseAdapter.obj().fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // The result is required: if the getSearchResults key never appears, getSearchResults!!
        // throws NullPointerException.
        return GetSearchResultsQuery.Data(getSearchResults!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSearchResultsQuery.Data) {
        writer.name("getSearchResults")
        SearchResponseAdapter.obj().toJson(writer, customScalarAdapters, value.getSearchResults)
    }
}
