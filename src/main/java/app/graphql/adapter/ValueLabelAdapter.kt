/*
 * Converts an option value of the get-products query, with an optional integer value_index and an
 * optional label, between JSON and Value.
 */
package app.graphql.adapter

import app.graphql.GetProductsQuery.Value
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ValueLabelAdapter : Adapter<Value> {
    val RESPONSE_NAMES = listOf("value_index", "label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Value {
        var _valueIndex: Int? = null
        var _label: String? = null
        loop@ while (true) {
            // Index 0 maps value_index and index 1 maps label, following RESPONSE_NAMES; any other
            // index ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _valueIndex = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> _label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Every field is optional, so an empty object gives a Value with both fields null.
        return Value(
            valueIndex = _valueIndex,
            label = _label
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Value) {
        // The JSON keys keep their snake_case form while the Kotlin properties are camelCase.
        writer.name("value_index")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.valueIndex)
        writer.name("label")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
}
