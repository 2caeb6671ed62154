/*
 * Converts the deleteAccount result object, which has a required message and a required success
 * flag, between JSON and DeleteAccountMutation.DeleteAccount.
 */
package app.graphql.adapter

import app.graphql.DeleteAccountMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeleteAccountResultAdapter: Adapter<DeleteAccountMutation.DeleteAccount> {
    val RESPONSE_NAMES: List<String> = listOf("message", "success")

    /**
     * Both values are collected in any order and checked only after the loop. If either key is
     * absent, the !! in the constructor call throws NullPointerException, so a partial object is
     * never returned.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteAccountMutation.DeleteAccount {
        var message: String? = null
        var success: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return DeleteAccountMutation.DeleteAccount(message = message!!, success = success!!)
    }

    /**
     * Writes message, then success, in the order listed in RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteAccountMutation.DeleteAccount) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
        writer.name("success")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
}
