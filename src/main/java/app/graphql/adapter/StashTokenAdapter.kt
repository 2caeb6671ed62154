/*
 * Converts GetCustomerQuery.StashApiToken to and from JSON with three optional strings:
 * "stash_token", "stash_key" and "user_id". The read loop assigns each by its index in
 * RESPONSE_NAMES and never throws for a missing key. The write side emits the same three names in
 * the same order.
 */
package app.graphql.adapter

import app.graphql.GetCustomerQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StashTokenAdapter : Adapter<GetCustomerQuery.StashApiToken> {
    /**
     * Keep this list, the when indices in fromJson and the names in toJson in step; "user_id" must
     * stay at index 2 for the branch that sets userId.
     */
    val RESPONSE_NAMES = listOf("stash_token", "stash_key", "user_id")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCustomerQuery.StashApiToken) {
        writer.name("stash_token")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.stashToken)
        writer.name("stash_key")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.stashKey)
        writer.name("user_id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.userId)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCustomerQuery.StashApiToken {
        var stashToken: String? = null
        var stashKey: String? = null
        var userId: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> stashToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> stashKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> userId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An object holding only "stash_key" yields a StashApiToken with stashKey set and
        // stashToken and userId null.
        return GetCustomerQuery.StashApiToken(
                stashToken = stashToken,
                stashKey = stashKey,
                userId = userId
        )
    }
}
