/*
 * Reads and writes an object that holds a single optional integer id, producing AttEthnicity. A
 * missing or null id yields AttEthnicity(id = null) rather than an error.
 */
package app.graphql.adapter

import app.graphql.GetCustomerQuery.AttEthnicity
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdWrapperAdapter : Adapter<AttEthnicity> {
    val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AttEthnicity {
        var id: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AttEthnicity(
            id = id
        )
    }

    /**
     * toJson writes only the key and value without opening or closing an object, so whatever calls
     * it must supply the braces, as obj() does for the other adapters.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AttEthnicity) {
        writer.name("id")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
