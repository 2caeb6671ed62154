/*
 * Maps an attribute entry of the customer query, which holds a single optional integer id, to and
 * from JSON. A missing or null id gives AttGender with id null, and toJson always writes the id
 * key.
 */
package app.graphql.adapter

import app.graphql.GetCustomerQuery.AttGender
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdAdapter2 : Adapter<AttGender> {

  /**
   * Only the id key matches, at index 0. Any other result from selectName ends the loop.
   */
  val FIELD_NAMES: List<String> = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AttGender {
    var id: Int? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return AttGender(
        id = id
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AttGender) {
    writer.name("id")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
