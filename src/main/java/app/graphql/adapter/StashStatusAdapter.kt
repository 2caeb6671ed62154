/*
 * Converts GetCustomerQuery.StashData to and from JSON with three optional string fields:
 * "stash_id", "stash_points" and "stash_level". Reading fills each field from its key in any order
 * and leaves absent ones null. Writing emits all three in list order, nulls included.
 */
package app.graphql.adapter

import app.graphql.GetCustomerQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StashStatusAdapter : Adapter<GetCustomerQuery.StashData> {
    val RESPONSE_NAMES = listOf("stash_id", "stash_points", "stash_level")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCustomerQuery.StashData) {
        writer.name("stash_id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.stashId)
        writer.name("stash_points")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.stashPoints)
        writer.name("stash_level")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.stashLevel)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCustomerQuery.StashData {
        var stashId: String? = null
        var stashPoints: String? = null
        var stashLevel: String? = null
        // The when branches 0, 1 and 2 match the positions in RESPONSE_NAMES. Any other result
        // from selectName, including when no further listed key remains, ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> stashId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> stashPoints = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> stashLevel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Because every property is nullable, an empty JSON object produces a StashData with all
        // three values null.
        return GetCustomerQuery.StashData(
                stashId = stashId,
                stashPoints = stashPoints,
                stashLevel = stashLevel
        )
    }
}
