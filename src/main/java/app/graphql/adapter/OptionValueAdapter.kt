/*
 * Maps one option value, made of a label and an integer value_index, to GetWishListQuery.Value and
 * back. Both fields are nullable, so fromJson never fails on a missing key.
 */
package app.graphql.adapter

import app.graphql.GetWishListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OptionValueAdapter : Adapter<GetWishListQuery.Value> {

  val RESPONSE_NAMES = listOf("label", "value_index")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWishListQuery.Value {
    var label: String? = null
    var valueIndex: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A missing label key and an explicit JSON null both leave label null, and the two cases
        // can't be told apart afterward.
        0 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> valueIndex = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetWishListQuery.Value(
        label = label,
        valueIndex = valueIndex,
    )
  }

  /**
   * Both keys are always written, so a field that was absent in the input comes out as an explicit
   * null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWishListQuery.Value) {
    writer.name("label")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
    writer.name("value_index")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.valueIndex)
  }
}
