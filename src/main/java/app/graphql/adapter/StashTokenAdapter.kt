package app.graphql.adapter

import app.api.Adapter
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.graphql.GetCustomerQuery
import app.json.JsonReader2
import app.json.JsonWriter

object StashTokenAdapter : Adapter<GetCustomerQuery.StashApiToken> {
    /**
     * The when branches in fromJson use these positions as indices 0 to 2. Adding or reordering a
     * name means changing the matching branch too.
     */
    val RESPONSE_NAMES = listOf("stash_token", "stash_key", "user_id")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCustomerQuery.StashApiToken) {
        writer.name("stash_token")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.stashToken)
        writer.name("stash_key")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.stashKey)
        writer.name("user_id")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.userId)
    }

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): GetCustomerQuery.StashApiToken {
        var stashToken: String? = null
        var stashKey: String? = null
        var userId: String? = null
        // Reads until selectName gives an index with no branch. Any field not seen stays null, so
        // a partial object still yields a StashApiToken.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> stashToken = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> stashKey = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                2 -> userId = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetCustomerQuery.StashApiToken(
                stashToken = stashToken,
                stashKey = stashKey,
                userId = userId
        )
    }
}
