/*
 * Writes a WishlistItemInput as a GraphQL input object with sku, quantity and optional
 * selected_options fields, and refuses to read one because it is an input-only type.
 */
package app.graphql.adapter2

import app.checkout.models.WishlistItemInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object CartItemInputAdapter : Adapter<WishlistItemInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WishlistItemInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WishlistItemInput) {
        writer.name("sku")
        StringAdapter.toJson(writer, customScalarAdapters, value.sku)
        writer.name("quantity")
        // The quantity field is always written as 1.0, and no quantity is taken from value.
        DoubleAdapter.toJson(writer, customScalarAdapters, 1.0)
        // When selected_options is Absent the key is left out entirely, and when it is Present it
        // is written, with a Present null list written as JSON null.
        if (value.selectedOptions is Optional.Present) {
            writer.name("selected_options")
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.selectedOptions)
        }
    }
}
