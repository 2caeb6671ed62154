/*
 * Serialises a MultipleInventoryInput as a GraphQL input object and always writes all three
 * fields. Deserialising is rejected as an input type used in output position.
 */
package app.graphql.adapter2

import app.checkout.models.MultipleInventoryInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object FilterInputAdapter : Adapter<MultipleInventoryInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MultipleInventoryInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MultipleInventoryInput) {
        writer.name("group_by")
        // The group_by field is filled from value.sortBy through ValueEnumAdapter, wrapped with
        // nullable and present, so sortBy is expected to be an Optional holding a nullable value.
        ValueEnumAdapter.nullable().present().toJson(writer, customScalarAdapters, value.sortBy)
        writer.name("product_filter")
        // Both filter lists go through a list of nullable strings, so single entries may be null
        // but the list itself may not.
        NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.skus)
        writer.name("store_filter")
        NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.storeIds)
    }
}
