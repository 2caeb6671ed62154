/*
 * Converts the create-wishlist mutation's data to and from JSON. The data has one optional
 * createWishlist field, and WishlistFieldAdapter handles the contents of that field. obj() frames
 * that field's contents as a nested object, and nullable() lets a missing wishlist be written and
 * read as JSON null.
 */
package app.graphql.adapter

import app.graphql.CreateWishlistMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CreateWishlistMutationAdapter : Adapter<CreateWishlistMutation.Data> {
    private val FIELD_NAMES = listOf("createWishlist")
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateWishlistMutation.Data
    ) {
        writer.name("createWishlist")
        WishlistFieldAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.createWishlist)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CreateWishlistMutation.Data {
        var createWishlist: CreateWishlistMutation.CreateWishlist? = null
        // selectName returns 0 only while the next key is createWishlist, and any other result
        // ends the loop. If the key is absent, the field stays null. If the key repeats, the last
        // value wins.
        while (reader.selectName(FIELD_NAMES) == 0) {
            createWishlist = WishlistFieldAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return CreateWishlistMutation.Data(createWishlist)
    }
}
