/*
 * Converts the wishlist returned by AddProductsToWishlistMutation between JSON and its Wishlist
 * model. Only id is required; name, sharing_code and items may be null, and items is handed to
 * ProductAdapter element by element.
 */
package app.graphql.adapter

import app.graphql.AddProductsToWishlistMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object WishlistAdapter : Adapter<AddProductsToWishlistMutation.Wishlist> {

    /**
     * The index here equals the when branch number in fromJson, so items is 3.
     */
    val RESPONSE_NAMES = listOf("id", "name", "sharing_code", "items")

    /**
     * Write [value] to JSON as an object of this adapter is assigned to a named field in an object
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddProductsToWishlistMutation.Wishlist,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("sharing_code")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.sharingCode)
        writer.name("items")
        // The inner nullable() allows null entries inside the array and the outer one allows the
        // whole items value to be null, so both [item, null] and null are valid.
        ProductAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.items)
    }

    /**
     * Reads from JSON as an item of this adapter is assigned to a named field in an object
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddProductsToWishlistMutation.Wishlist {
        var id: String? = null
        var name: String? = null
        var sharingCode: String? = null
        // Typed to match the adapter chain: a nullable list whose elements are also nullable.
        var items: List<AddProductsToWishlistMutation.Item?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> sharingCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> items = ProductAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id uses `!!`; a wishlist without items keeps items as null rather than an empty
        // list. Named arguments make the different order of items and sharingCode here harmless.
        return AddProductsToWishlistMutation.Wishlist(
            id = id!!,
            name = name,
            items = items,
            sharingCode = sharingCode
        )
    }
}
