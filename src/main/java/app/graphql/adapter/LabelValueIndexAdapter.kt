package app.graphql.adapter

import app.graphql.AddProductsToWishlistMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LabelValueIndexAdapter : Adapter<AddProductsToWishlistMutation.Value> {

    /**
     * Index 0 is "label" and 1 is "value_index", matching the when branches below. Reordering this
     * list without the branches would swap the fields.
     */
    val RESPONSE_NAMES = listOf("label", "value_index")

    /**
     * Write [value] to JSON as an object of this adapter is assigned to a named field in an object
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddProductsToWishlistMutation.Value,
    ) {
        writer.name("label")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("value_index")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.valueIndex)
    }

    /**
     * Reads from JSON as an item of this adapter is assigned to a named field in an object
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddProductsToWishlistMutation.Value {
        var label: String? = null
        var valueIndex: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Both fields use nullable adapters, so JSON null is accepted for either.
                1 -> valueIndex = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no !! here. An object missing both fields still parses, giving Value(label =
        // null, valueIndex = null).
        return AddProductsToWishlistMutation.Value(
            label = label,
            valueIndex = valueIndex
        )
    }
}
