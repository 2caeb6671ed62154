/*
 * Converts CreateAccountMutation.StashData, which carries one optional stash_id string, between
 * JSON and the model.
 */
package app.graphql.adapter

import app.graphql.CreateAccountMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StashIdAdapter : Adapter<CreateAccountMutation.StashData> {
    /**
     * The key is matched as stash_id and mapped to the stashId property. toJson writes the same
     * literal separately, so renaming the key means changing both places.
     */
    val RESPONSE_NAMES = listOf("stash_id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateAccountMutation.StashData {
        var stashId: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Any key other than stash_id ends the loop, and a missing key leaves stashId
                // null.
                0 -> stashId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }

        return CreateAccountMutation.StashData(stashId = stashId)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateAccountMutation.StashData) {
        writer.name("stash_id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.stashId)
    }

}
