/*
 * Data adapter for the may-we-suggest query. It reads the getMayWeSuggest array, each element an
 * object read by ProductAdapter5, and wraps the result in GetMayWeSuggestQuery.Data. The list is
 * required, so a missing key throws when Data is built, while an empty array is accepted and gives
 * an empty list.
 */
package app.graphql.adapter

import app.graphql.GetMayWeSuggestQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

public object MayWeSuggestAdapter : Adapter<GetMayWeSuggestQuery.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("getMayWeSuggest")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetMayWeSuggestQuery.Data {
    var _mayWeSuggest: List<GetMayWeSuggestQuery.GetMayWeSuggest>? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // list() is used without nullable(), so the value must be an actual array whose elements
        // are objects.
        0 -> _mayWeSuggest = ProductAdapter5.obj(false).list().fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }

    return GetMayWeSuggestQuery.Data(
      getMayWeSuggest = _mayWeSuggest!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetMayWeSuggestQuery.Data
  ) {
    writer.name("getMayWeSuggest")
    ProductAdapter5.obj(false).list().toJson(writer, customScalarAdapters,
        value.getMayWeSuggest)
  }
}
