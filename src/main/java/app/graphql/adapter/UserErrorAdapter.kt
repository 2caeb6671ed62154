package app.graphql.adapter

import app.graphql.RemoveProductsFromWishlistMutation.UserError
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Reads and writes a UserError that holds a single required message.
 */
object UserErrorAdapter : b_2<UserError> {
    val fieldNames = listOf("message")

    override fun b(
        reader: f_2,
        customScalarAdapters: p_2
    ): UserError {
        var message: String? = null
        // The loop ends at the first result other than 0. If message was never read, its !! throws
        // NullPointerException.
        while (true) {
            when (reader.D0(fieldNames)) {
                0 -> message = d_2.a.b(reader, customScalarAdapters)
                else ->
                    return UserError(
                        message = message!!)
            }
        }
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: p_2,
        value: UserError
    ) {
        writer.O0("message")
        d_2.a.a(writer, customScalarAdapters, value.message)
    }
}
