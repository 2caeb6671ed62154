/*
 * Maps one size option of the product sizes response, with value_index and label, to and from
 * GetProductSizesQuery.Value. Both fields are nullable, so a missing or null key leaves that
 * property null instead of failing.
 */
package app.graphql.adapter

import app.graphql.GetProductSizesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ConfigurableOptionAdapter: Adapter<GetProductSizesQuery.Value> {
    val RESPONSE_NAMES: List<String> = listOf("value_index", "label")

    /**
     * Reads keys in whatever order they come, and the loop breaks at the first index outside 0..1,
     * which selectName gives once no listed name remains.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductSizesQuery.Value {
        var valueIndex: Int? = null
        var label: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> valueIndex = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetProductSizesQuery.Value(valueIndex = valueIndex, label = label)
    }

    /**
     * Always writes both names, emitting JSON null for a null property rather than omitting the
     * key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductSizesQuery.Value) {
        writer.name("value_index")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.valueIndex)

        writer.name("label")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
}
