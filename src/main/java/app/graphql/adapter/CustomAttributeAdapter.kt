/*
 * Converts one configurable option of GetProductsInventoryQuery between JSON and its model. An
 * option holds an attribute code, a numeric attribute id and a list of option values. Every key is
 * optional, so a missing key never throws; it simply becomes null.
 */
package app.graphql.adapter

import app.graphql.GetProductsInventoryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CustomAttributeAdapter : Adapter<GetProductsInventoryQuery.ConfigurableOption> {
    /**
     * Positions 0 to 2 in this list are the indices that the when branches in fromJson test.
     */
    val FIELD_NAMES = listOf(
        "attribute_code",
        "attribute_id_v2",
        "values",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetProductsInventoryQuery.ConfigurableOption {
        var attributeCode: String? = null
        var attributeIdV2: Int? = null
        var values: List<GetProductsInventoryQuery.Value?>? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> attributeCode =
                    NullableStringAdapter.fromJson(reader, customScalarAdapters)

                1 -> attributeIdV2 =
                    NullableIntAdapter.fromJson(reader, customScalarAdapters)

                // The chain is applied from the inside out. obj(false) wraps each element for
                // CustomOptionValueAdapter, and the inner nullable() lets each element be null.
                // list() reads the array, and the outer nullable() lets the array itself be null.
                // For example, [null, {...}] is kept as a two-element list whose first entry is
                // null.
                2 -> values =
                    CustomOptionValueAdapter.obj(false).nullable().list().nullable()
                        .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return GetProductsInventoryQuery.ConfigurableOption(
            attributeCode = attributeCode,
            attributeIdV2 = attributeIdV2,
            values = values
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetProductsInventoryQuery.ConfigurableOption
    ) {
        writer.name("attribute_code")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.attributeCode)
        writer.name("attribute_id_v2")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.attributeIdV2)
        writer.name("values")
        CustomOptionValueAdapter.obj(false).nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.values)
    }
}
