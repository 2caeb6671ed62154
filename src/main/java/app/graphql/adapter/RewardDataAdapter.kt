/*
 * Maps GetRewardDetailsQuery.GetSingleCard, whose sole field reward is an optional nested object
 * read and written by RewardInfoAdapter.
 */
package app.graphql.adapter

import app.graphql.GetRewardDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object RewardDataAdapter : Adapter<GetRewardDetailsQuery.GetSingleCard> {
    val RESPONSE_NAMES = listOf("reward")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRewardDetailsQuery.GetSingleCard {
        var reward: GetRewardDetailsQuery.Reward? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(false) consumes the braces of the reward object around RewardInfoAdapter's
                // fields. nullable() turns a JSON null into a null reward, and an absent key also
                // leaves reward null.
                0 -> reward = RewardInfoAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }

        return GetRewardDetailsQuery.GetSingleCard(reward = reward)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRewardDetailsQuery.GetSingleCard) {
        // A null reward is written as JSON null rather than as an empty object.
        writer.name("reward")
        RewardInfoAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.reward)
    }

}
