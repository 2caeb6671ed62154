/*
 * Converts a configurable option of the add-products-to-wishlist mutation, made of an optional
 * integer id and an optional list of values whose entries LabelValueIndexAdapter reads and writes.
 */
package app.graphql.adapter

import app.graphql.AddProductsToWishlistMutation.ConfigurableOption
import app.graphql.AddProductsToWishlistMutation.Value
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object IdValuesAdapter : Adapter<ConfigurableOption> {
    val RESPONSE_NAMES = listOf("id", "values")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfigurableOption {
        var id: Int? = null
        var values: List<Value?>? = null
        loop@while (true) {
            // Index 0 is id and 1 is values, following RESPONSE_NAMES; the loop stops at the first
            // result outside these.
            val selectName = reader.selectName(RESPONSE_NAMES)
            when (selectName) {
                0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // Both the list and each entry may be null; for example "values": [null] yields a
                // one-element list holding null, while "values": null yields a null list.
                1 -> values = LabelValueIndexAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return ConfigurableOption(
            id = id,
            values = values
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConfigurableOption) {
        writer.name("id")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("values")
        LabelValueIndexAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.values)
    }
}
