/*
 * Maps a home-feed sort rule, a field name plus a direction string, to
 * GetHomeFeedDataQuery.SortLogic and back. Both values are nullable, so an empty object gives
 * SortLogic(null, null) and no missing key causes a failure. The strings pass through unchanged;
 * nothing checks which field or direction values are allowed.
 */
package app.graphql.adapter

import app.graphql.GetHomeFeedDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object FieldDirectionAdapter : Adapter<GetHomeFeedDataQuery.SortLogic> {
  public val RESPONSE_NAMES: List<String> = listOf("field", "direction")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetHomeFeedDataQuery.SortLogic {
    var _field: String? = null
    var _direction: String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _field = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _direction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return GetHomeFeedDataQuery.SortLogic(
      field = _field,
      direction = _direction
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetHomeFeedDataQuery.SortLogic
  ) {
    // Both keys are always written, with JSON null for any unset value.
    writer.name("field")
    NullableStringAdapter.toJson(writer, customScalarAdapters,
        value.field)
    writer.name("direction")
    NullableStringAdapter.toJson(writer, customScalarAdapters,
        value.direction)
  }
}
