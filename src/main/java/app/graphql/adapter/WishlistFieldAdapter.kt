/*
 * Converts the createWishlist object of the create-wishlist mutation to and from JSON. That object
 * holds one required wishlist, read and written by IdFieldAdapter. CreateWishlistMutationAdapter
 * reaches this adapter through its nullable field.
 */
package app.graphql.adapter

import app.graphql.CreateWishlistMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object WishlistFieldAdapter : Adapter<CreateWishlistMutation.CreateWishlist> {
    private val FIELD_NAMES = listOf("wishlist")
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateWishlistMutation.CreateWishlist
    ) {
        writer.name("wishlist")
        IdFieldAdapter.obj().toJson(writer, customScalarAdapters, value.wishlist)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateWishlistMutation.CreateWishlist {
        var wishlist: CreateWishlistMutation.Wishlist? = null
        while (reader.selectName(FIELD_NAMES) == 0) {
            wishlist = IdFieldAdapter.obj().fromJson(reader, customScalarAdapters)
        }
        // The !! throws when the wishlist key never appeared, so a non-null createWishlist must
        // always contain a wishlist.
        return CreateWishlistMutation.CreateWishlist(wishlist!!)
    }
}
