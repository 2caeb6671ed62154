package app.graphql.adapter

import app.graphql.UpdateCustomerMutation.AttGender
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Adapter for AttGender, an object holding only an optional integer id.
 */
object CustomerIdAdapter2 : b_2<AttGender> {

    // Response keys; the reader returns the index of the key it matched
    val ID_FIELDS = listOf(
        "id",
    )

    override fun b(
        reader: f_2,
        customScalarAdapters: p_2
    ): AttGender {
        var id: Int? = null

        while (true) {
            when (reader.D0(ID_FIELDS)) {
                0 -> id = d_2.i.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // With no "id" key, the result is AttGender(null) rather than an error.
        return AttGender(
            id
        )
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: p_2,
        value: AttGender
    ) {
        writer.O0("id")
        d_2.i.a(writer, customScalarAdapters, value.id)
    }
}
