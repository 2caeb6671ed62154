/*
 * Reads and writes the sort part of GetSearchResultsQuery. Its single choices field is a list of
 * objects, and NameLabelOrderAdapter handles each of them.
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

object ChoicesAdapter : Adapter<GetSearchResultsQuery.Sort> {
    val responseNames: List<String> = listOf(
        "choices"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSearchResultsQuery.Sort
    ) {
        writer.name("choices")
        // list().nullable() makes the whole list optional but each element required. A JSON null
        // gives a null choices, while [] gives an empty list.
        NameLabelOrderAdapter.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.choices)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchResultsQuery.Sort {
        var choices: List<GetSearchResultsQuery.Choice>? = null
        while(true) {
        val _nameIndex = reader.selectName(ChoicesAdapter.responseNames)
        when(_nameIndex) {
          0 ->           choices = NameLabelOrderAdapter.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
        }
        // An absent choices key leaves the variable null, so Sort is still built without an error.
        return GetSearchResultsQuery.Sort(
    choices = choices
    )
      }
}
