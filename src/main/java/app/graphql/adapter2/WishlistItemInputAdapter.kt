package app.graphql.adapter2

import app.checkout.models.WishlistItemUpdateInput
import p3.Adapter
import p3.CustomScalarAdapters
import p3.NullableStringAdapter
import p3.StringAdapter
import p3.h
import p3.list
import p3.nullable
import p3.present
import s3.JsonReader
import s3.JsonWriter

/**
 * Only written as input; fromJson always throws.
 */
object WishlistItemInputAdapter : Adapter<WishlistItemUpdateInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WishlistItemUpdateInput {
        throw IllegalStateException("Input type used in output position")
    }


    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: WishlistItemUpdateInput
    ) {
        // Unlike CartItemInputAdapter, quantity and selected_options have no presence check, so
        // value must hold both as present.
        writer.name("quantity")
        h.present().toJson(writer, customScalarAdapters, value.quantity)
        writer.name("selected_options")
        NullableStringAdapter.list().nullable().present().toJson(
            writer,
            customScalarAdapters,
            value.selectedOptions
        )
        writer.name("wishlist_item_id")
        // wishlist_item_id is required and always written last.
        StringAdapter.toJson(writer, customScalarAdapters, value.wishlistItemId)
    }
}
