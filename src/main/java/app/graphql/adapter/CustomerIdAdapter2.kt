/*
 * Converts one att_gender entry of UpdateCustomerMutation, an object holding a single nullable id,
 * between JSON and AttGender.
 */
package app.graphql.adapter

import app.graphql.UpdateCustomerMutation.AttGender
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CustomerIdAdapter2 : Adapter<AttGender> {

    // Response keys; the reader returns the index of the key it matched
    val ID_FIELDS = listOf(
        "id",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AttGender {
        var id: Int? = null

        while (true) {
            when (reader.selectName(ID_FIELDS)) {
                0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing id and an explicit null both give AttGender(null). toJson then writes "id":
        // null, so {} read and written back becomes {"id":null}.
        return AttGender(
            id
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AttGender
    ) {
        writer.name("id")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
