/*
 * Converts one configurable option between its JSON object form and ConfigurableOption, using the
 * keys attribute_code, attribute_id_v2 and values. fromJson runs inside an object that its caller
 * has already opened, as the obj() wrapper used by parent adapters does, and collects keys in
 * whatever order they arrive. toJson writes the same three keys in a fixed order and does not open
 * or close the object itself. Every field may be null, including the values list and each entry in
 * it, so a missing key yields null rather than an error.
 */
package app.graphql.adapter

import app.graphql.GetWishListQuery.ConfigurableOption
import app.graphql.GetWishListQuery.Value
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AttributeAdapter : Adapter<ConfigurableOption> {

  /**
   * The position of each key in this list is the index selectName returns, and so the case number
   * in fromJson. Reordering the list without changing the when cases would send a key's value to
   * the wrong variable.
   */
  val FIELD_NAMES: List<String> = listOf("attribute_code", "attribute_id_v2", "values")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfigurableOption {
    var attributeCode: String? = null
    var attributeIdV2: Int? = null
    var values: List<Value?>? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> attributeCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> attributeIdV2 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // The chain reads an array that may be null, whose entries are each an object decoded by
        // OptionValueAdapter or null. For example, [null, {...}] gives a two-entry list whose
        // first entry is null.
        2 -> values = OptionValueAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ConfigurableOption(
        attributeCode = attributeCode,
        attributeIdV2 = attributeIdV2,
        values = values
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConfigurableOption) {
    writer.name("attribute_code")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.attributeCode)
    writer.name("attribute_id_v2")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.attributeIdV2)
    writer.name("values")
    OptionValueAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.values)
  }
}
