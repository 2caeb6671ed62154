package app.graphql.adapter

import app.graphql.AddProductsToWishlistMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MessageAdapter2 : Adapter<AddProductsToWishlistMutation.UserError> {

    /**
     * Only "message" is read. selectName returns 0 for it, and any other result ends the loop.
     */
    val RESPONSE_NAMES = listOf("message")

    /**
     * Write [value] to JSON as an object of this adapter is assigned to a named field in an object
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddProductsToWishlistMutation.UserError,
    ) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }

    /**
     * Reads from JSON as an item of this adapter is assigned to a named field in an object
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddProductsToWishlistMutation.UserError {
        var message: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // message is non-null in UserError, so a response object without "message" throws at the
        // !! rather than giving an empty error.
        return AddProductsToWishlistMutation.UserError(
            message = message!!
        )
    }
}
