/*
 * Converts the top-level data of the update-products-in-wishlist mutation, delegating its only
 * field to WishlistResultAdapter.
 */
package app.graphql.adapter

import app.graphql.UpdateProductsInWishlistMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UpdateWishlistMutationAdapter: Adapter<UpdateProductsInWishlistMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateProductsInWishlist")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateProductsInWishlistMutation.Data {
        var updateProductsInWishlist: UpdateProductsInWishlistMutation.UpdateProductsInWishlist? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The nested result is optional. nullable() turns a JSON null into a null
                // property, and a missing key leaves the variable null, so Data is built either
                // way.
                0 -> updateProductsInWishlist = WishlistResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return UpdateProductsInWishlistMutation.Data(updateProductsInWishlist = updateProductsInWishlist)
    }

    /**
     * Writes the key even when the result is null, as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateProductsInWishlistMutation.Data) {
        writer.name("updateProductsInWishlist")
        WishlistResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.updateProductsInWishlist)
    }
}
