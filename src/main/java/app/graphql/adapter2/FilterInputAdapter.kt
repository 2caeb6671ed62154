package app.graphql.adapter2

import app.checkout.models.MultipleInventoryInput
import p3.Adapter
import p3.CustomScalarAdapters
import p3.NullableStringAdapter
import p3.list
import p3.nullable
import p3.present
import s3.JsonReader
import s3.JsonWriter

/**
 * Serializes only, as a GraphQL input: reading this type back from JSON always throws.
 */
object FilterInputAdapter : Adapter<MultipleInventoryInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MultipleInventoryInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MultipleInventoryInput) {
        writer.name("group_by")
        // group_by is written without a presence check, unlike the guarded optional fields in
        // other adapters.
        ValueEnumAdapter.nullable().present().toJson(writer, customScalarAdapters, value.groupBy)
        writer.name("product_filter")
        // Both filters are non-null lists whose elements may be null.
        NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.productFilter)
        writer.name("store_filter")
        NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.storeFilter)
    }
}
