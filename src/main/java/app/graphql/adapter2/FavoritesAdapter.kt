/*
 * Writes a wishlist-creation input with fixed contents. The name is always Favorites and
 * visibility is always PUBLIC, whatever fields the value holds.
 */
package app.graphql.adapter2

import app.checkout.models.CreateWishlistInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FavoritesAdapter : Adapter<CreateWishlistInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateWishlistInput {
        throw UnsupportedOperationException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateWishlistInput) {
        writer.name("name")
        // The name is a literal, so every wishlist created through this adapter gets the same
        // name.
        StringAdapter.toJson(writer, customScalarAdapters, "Favorites")
        // visibility is written with writer.value as a bare string rather than through an enum
        // adapter.
        writer.name("visibility")
        // Raw value of Visibility.PUBLIC
        writer.value("PUBLIC")
    }

}
