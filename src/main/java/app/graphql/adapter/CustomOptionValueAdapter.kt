/*
 * Converts an option value, made of an optional integer index and an optional label, between JSON
 * and Value. Both fields use nullable adapters, so either one may be absent or null and the object
 * is still built. toJson always emits both keys, writing null for any unset value.
 */
package app.graphql.adapter

import app.graphql.GetProductsInventoryQuery.Value
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CustomOptionValueAdapter : Adapter<Value> {
    val RESPONSE_NAMES = listOf("value_index", "label")

    /**
     * If a key appears twice, the later value wins, because each branch simply overwrites its
     * local variable. Unmatched results from selectName end the scan.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Value {
        var valueIndex: Int? = null
        var label: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> valueIndex = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Value(
            valueIndex = valueIndex,
            label = label
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Value) {
        writer.name("value_index")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.valueIndex)
        writer.name("label")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
}
