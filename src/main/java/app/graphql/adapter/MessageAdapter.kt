/*
 * Maps one user error entry of the update-products-in-wishlist mutation, which holds only a
 * message, to and from UpdateProductsInWishlistMutation.UserError. WishlistResultAdapter uses it
 * for each element of user_errors.
 */
package app.graphql.adapter

import app.graphql.UpdateProductsInWishlistMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MessageAdapter: Adapter<UpdateProductsInWishlistMutation.UserError> {
    val RESPONSE_NAMES: List<String> = listOf("message")

    /**
     * Any index outside RESPONSE_NAMES ends the loop, and a missing message makes message!! throw
     * NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateProductsInWishlistMutation.UserError {
        var message: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return UpdateProductsInWishlistMutation.UserError(message = message!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateProductsInWishlistMutation.UserError) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
