package app.graphql.adapter

import app.api.Adapter
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.graphql.GetCustomerQuery
import app.json.JsonReader2
import app.json.JsonWriter

object StashStatusAdapter : Adapter<GetCustomerQuery.StashData> {
    /**
     * fromJson maps index 0 to stashId, 1 to stashPoints and 2 to stashLevel, so this order is
     * fixed.
     */
    val RESPONSE_NAMES = listOf("stash_id", "stash_points", "stash_level")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCustomerQuery.StashData) {
        writer.name("stash_id")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.stashId)
        writer.name("stash_points")
        // All three fields, points included, are strings on both sides. Changing one type means
        // changing toJson and fromJson together.
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.stashPoints)
        writer.name("stash_level")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.stashLevel)
    }

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): GetCustomerQuery.StashData {
        var stashId: String? = null
        var stashPoints: String? = null
        var stashLevel: String? = null
        // Missing keys leave the matching field null, since no field here is required.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> stashId = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> stashPoints = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                2 -> stashLevel = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetCustomerQuery.StashData(
                stashId = stashId,
                stashPoints = stashPoints,
                stashLevel = stashLevel
        )
    }
}
