/*
 * Converts one configurable option of GetProductSizesQuery between JSON and its Kotlin class.
 * fromJson collects the three keys into local variables in whatever order they arrive and builds
 * the option once the loop ends. toJson writes the same three keys back in a fixed order. Each
 * entry of the values array goes to ConfigurableOptionAdapter.
 */
package app.graphql.adapter

import app.graphql.GetProductSizesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AttributeAdapter2 : Adapter<GetProductSizesQuery.ConfigurableOption> {

    // Response keys; the reader returns the index of the key it matched
    val ATTRIBUTE_FIELDS = listOf(
        "attribute_code",
        "attribute_id_v2",
        "values",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetProductSizesQuery.ConfigurableOption {
        var attributeCode: String? = null
        var attributeIdV2: Int? = null
        var values: List<GetProductSizesQuery.Value?>? = null

        while (true) {
            when (reader.selectName(ATTRIBUTE_FIELDS)) {
                0 -> attributeCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> attributeIdV2 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // nullable() sits both inside and outside list(), so both the array and each entry
                // may be null. For example, [{...}, null] yields a two-item list whose second item
                // is null, and a JSON null yields a null list.
                2 -> values = ConfigurableOptionAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // Keys missing from the response leave their variable null, so no field is required:
        // {"attribute_code":"size"} yields ConfigurableOption("size", null, null).
        return GetProductSizesQuery.ConfigurableOption(
            attributeCode,
            attributeIdV2,
            values
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetProductSizesQuery.ConfigurableOption
    ) {
        writer.name("attribute_code")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.attributeCode)
        writer.name("attribute_id_v2")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.attributeIdV2)
        writer.name("values")
        ConfigurableOptionAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.values)
    }
}
