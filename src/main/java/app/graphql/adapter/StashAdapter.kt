/*
 * Converts the stash data of a login mutation result, three optional strings, between JSON and
 * StashData.
 */
package app.graphql.adapter

import app.graphql.LoginMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StashAdapter : Adapter<LoginMutation.StashData> {
    /**
     * The order sets the indexes that fromJson handles: 0 is stash_token, 1 is stash_key and 2 is
     * user_id.
     */
    @JvmField
    val keys = listOf("stash_token", "stash_key", "user_id")
    /**
     * All three names are always written, and a null value is written as JSON null rather than
     * left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoginMutation.StashData) {
        writer.name("stash_token")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.stashToken)
        writer.name("stash_key")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.stashKey)
        writer.name("user_id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.userId)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginMutation.StashData {
        var stashToken: String? = null
        var stashKey: String? = null
        var userId: String? = null


        // The loop ends when selectName returns something other than 0, 1 or 2, such as at the end
        // of the object.
        while (true) {
            when (reader.selectName(keys)) {
                0 -> stashToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> stashKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> userId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No field is required, so an object with none of these keys yields a StashData with three
        // nulls instead of throwing.
        return LoginMutation.StashData(
            stashToken = stashToken,
            stashKey = stashKey,
            userId = userId
        )
    }
}
