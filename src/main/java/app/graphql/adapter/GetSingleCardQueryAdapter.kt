/*
 * Converts the reward-details query's top-level data, which holds the single getSingleCard object,
 * between JSON and GetRewardDetailsQuery.Data through RewardDataAdapter. Reading loops over names
 * until selectName gives no listed index, then requires that getSingleCard was seen.
 */
package app.graphql.adapter

import app.graphql.GetRewardDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Reads and writes GetRewardDetailsQuery.Data: the non-null getSingleCard, through RewardDataAdapter.
 */
object GetSingleCardQueryAdapter : Adapter<GetRewardDetailsQuery.Data> {

    val RESPONSE_NAMES = listOf("getSingleCard")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRewardDetailsQuery.Data) {
        writer.name("getSingleCard")
        RewardDataAdapter.obj().toJson(writer, customScalarAdapters, value.getSingleCard)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRewardDetailsQuery.Data {
        var getSingleCard: GetRewardDetailsQuery.GetSingleCard? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // If getSingleCard appears twice in the same object, the later one overwrites the
                // earlier.
                0 -> getSingleCard = RewardDataAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the response lacks getSingleCard, !! throws a NullPointerException, so the caller
        // gets an exception instead of Data without a card.
        return GetRewardDetailsQuery.Data(getSingleCard = getSingleCard!!)
    }
}
