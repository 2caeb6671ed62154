package app.graphql.adapter2

import app.checkout.models.WishlistItemInput
import p3.Adapter
import p3.CustomScalarAdapters
import p3.DoubleAdapter
import p3.NullableStringAdapter
import p3.Optional
import p3.StringAdapter
import p3.list
import p3.nullable
import p3.present
import s3.JsonReader
import s3.JsonWriter

/**
 * Only written as input; fromJson always throws.
 */
object CartItemInputAdapter : Adapter<WishlistItemInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WishlistItemInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WishlistItemInput) {
        writer.name("sku")
        StringAdapter.toJson(writer, customScalarAdapters, value.sku)
        writer.name("quantity")
        // Quantity is always sent as 1.0, whatever value holds.
        DoubleAdapter.toJson(writer, customScalarAdapters, 1.0)
        // selected_options is omitted when Absent. Present(null) writes an explicit null.
        if (value.selectedOptions is Optional.Present) {
            writer.name("selected_options")
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.selectedOptions)
        }
    }
}
