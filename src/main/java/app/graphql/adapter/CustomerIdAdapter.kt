/*
 * Reads and writes UpdateCustomerMutation.AttEthnicity, an object holding a single nullable
 * integer id, for the GraphQL JSON layer.
 */
package app.graphql.adapter

import app.graphql.UpdateCustomerMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CustomerIdAdapter : Adapter<UpdateCustomerMutation.AttEthnicity> {
    val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCustomerMutation.AttEthnicity {
        var id: Int? = null

        // Only "id" (index 0) is kept. The loop ends on any other selectName result, and a missing
        // id leaves the result's id null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }

        return UpdateCustomerMutation.AttEthnicity(id = id)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCustomerMutation.AttEthnicity) {
        // A null id is written as JSON null, so the key is always present in the output.
        writer.name("id")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
    }

}
