/*
 * Converts GetProductsQuery.ConfigurableOption to and from JSON with seven fields: two integer
 * ids, a position, a label, an attribute code, a use_default flag, and a nested list of values
 * handled by ValueLabelAdapter. Every field is nullable, so reading fills whatever keys are
 * present and leaves the rest null without throwing. Writing emits all seven keys in
 * RESPONSE_NAMES order, null ones included.
 */
package app.graphql.adapter

import app.graphql.GetProductsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProductAttributeAdapter : Adapter<GetProductsQuery.ConfigurableOption> {
    /**
     * Each position here is the number matched in fromJson's when, for example "use_default" is 3
     * and "product_id" is 6. Adding a field means appending its name here, adding a branch with
     * the next index, and writing its key in toJson.
     */
    val RESPONSE_NAMES = listOf("attribute_id_v2", "label", "position", "use_default", "attribute_code", "values", "product_id")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductsQuery.ConfigurableOption) {
        writer.name("attribute_id_v2")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.attributeIdV2)
        writer.name("label")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("position")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)
        writer.name("use_default")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.useDefault)
        writer.name("attribute_code")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.attributeCode)
        writer.name("values")
        // The values are written as a nullable array of nullable objects, with each object's
        // fields handled by ValueLabelAdapter inside obj(). A null list writes JSON null rather
        // than an empty array.
        ValueLabelAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.values)
        writer.name("product_id")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.productId)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductsQuery.ConfigurableOption {
        var attributeIdV2: Int? = null
        var label: String? = null
        var position: Int? = null
        var useDefault: Boolean? = null
        var attributeCode: String? = null
        var values: List<GetProductsQuery.Value?>? = null
        var productId: Int? = null
        // Keys are matched by name, so they may come in any order, and a key seen twice keeps its
        // later value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> attributeIdV2 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                3 -> useDefault = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> attributeCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> values = ValueLabelAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                6 -> productId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetProductsQuery.ConfigurableOption(
                attributeIdV2 = attributeIdV2,
                label = label,
                position = position,
                useDefault = useDefault,
                attributeCode = attributeCode,
                values = values,
                productId = productId
        )
    }
}
