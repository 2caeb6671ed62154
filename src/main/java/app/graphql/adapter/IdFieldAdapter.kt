/*
 * Reads and writes the wishlist object returned by the create-wishlist mutation, which carries
 * only its id.
 */
package app.graphql.adapter

import app.graphql.CreateWishlistMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdFieldAdapter: Adapter<CreateWishlistMutation.Wishlist> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    /**
     * The id is required: if no id key is read before the loop ends, id!! throws
     * NullPointerException instead of yielding a Wishlist with no id.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateWishlistMutation.Wishlist {
        var id: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CreateWishlistMutation.Wishlist(id = id!!)
    }

    /**
     * Writes the field only; the surrounding braces come from the caller, for example an obj()
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateWishlistMutation.Wishlist) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
