/*
 * Reads and writes the top-level data of the delete-account mutation, whose single deleteAccount
 * field is handed to DeleteAccountResultAdapter.
 */
package app.graphql.adapter

import app.graphql.DeleteAccountMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object DeleteAccountMutationAdapter: Adapter<DeleteAccountMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("deleteAccount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteAccountMutation.Data {
        var deleteAccount: DeleteAccountMutation.DeleteAccount? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() lets a JSON null through as a null property, so Data is built even
                // when the server returns no result object; obj() consumes the braces around the
                // nested object.
                0 -> deleteAccount = DeleteAccountResultAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return DeleteAccountMutation.Data(deleteAccount = deleteAccount)
    }

    /**
     * Mirrors fromJson, so a null deleteAccount is written as JSON null under the same key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteAccountMutation.Data) {
        writer.name("deleteAccount")
        DeleteAccountResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.deleteAccount)
    }
}
