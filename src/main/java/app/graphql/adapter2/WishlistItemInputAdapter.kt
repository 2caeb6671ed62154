/*
 * Writes a WishlistItemUpdateInput as a GraphQL input object with quantity, selected_options and
 * wishlist_item_id fields, and refuses to read one.
 */
package app.graphql.adapter2

import app.checkout.models.WishlistItemUpdateInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object WishlistItemInputAdapter : Adapter<WishlistItemUpdateInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WishlistItemUpdateInput {
        throw IllegalStateException("Input type used in output position")
    }


    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: WishlistItemUpdateInput
    ) {
        // Unlike the optional fields in NotificationInputAdapter, quantity and selected_options
        // get no Optional.Present check before their names are written, so both are expected to be
        // Present when this runs.
        writer.name("quantity")
        NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.quantity)
        writer.name("selected_options")
        // Both the whole list and each entry may be null, so a Present null writes
        // selected_options as JSON null.
        NullableStringAdapter.list().nullable().present().toJson(
            writer,
            customScalarAdapters,
            value.selectedOptions
        )
        writer.name("wishlist_item_id")
        StringAdapter.toJson(writer, customScalarAdapters, value.wishlistItemId)
    }
}
