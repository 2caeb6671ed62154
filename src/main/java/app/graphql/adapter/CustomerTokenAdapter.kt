/*
 * Maps the generateCustomerToken result of the login mutation: an optional token string plus
 * optional stash data, read through StashAdapter. Both fields are optional, so fromJson never
 * fails on a missing key, and toJson writes both back, with nulls as JSON null.
 */
package app.graphql.adapter

import app.graphql.LoginMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CustomerTokenAdapter : Adapter<LoginMutation.GenerateCustomerToken> {
    /**
     * The when branches in fromJson use these positions: 0 is token and 1 is stash_data.
     */
    val RESPONSE_NAMES = listOf<String>("token", "stash_data")

    /**
     * An object containing neither key gives a model with both fields null. No !! is applied here.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): LoginMutation.GenerateCustomerToken {
        var token: String? = null
        var stashData: LoginMutation.StashData? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // StashAdapter is wrapped in obj() for the object's braces and in nullable() so a
                // JSON null becomes null.
                1 -> stashData = StashAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return LoginMutation.GenerateCustomerToken(
            token = token,
            stashData = stashData
        )
    }

    /**
     * Writes token first and then stash_data, matching RESPONSE_NAMES order.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LoginMutation.GenerateCustomerToken
    ) {
        writer.name("token")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.token)
        writer.name("stash_data")
        StashAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.stashData)
    }
}
