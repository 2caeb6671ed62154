/*
 * Reads and writes a UserError, whose only field is a required message string. It works inside an
 * object that the caller opens and closes, as WishlistAdapter2 does through obj(false).
 */
package app.graphql.adapter

import app.graphql.RemoveProductsFromWishlistMutation.UserError
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserErrorAdapter : Adapter<UserError> {
    val fieldNames = listOf("message")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UserError {
        var message: String? = null
        // The loop ends on the first index with no branch. If message never appeared, building the
        // UserError throws, and a JSON null for message already fails inside StringAdapter.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                else ->
                    return UserError(
                        message = message!!)
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserError
    ) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
