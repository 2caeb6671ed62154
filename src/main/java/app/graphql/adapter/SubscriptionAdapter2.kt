/*
 * Converts one subscription segment of the home-feed query between JSON and
 * GetHomeFeedDataQuery.Segment1. toJson writes name, subscription_id and eligibility_type in that
 * order. fromJson reads them in any order into nullable locals and then requires all three.
 */
package app.graphql.adapter

import app.graphql.GetHomeFeedDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SubscriptionAdapter2 : Adapter<GetHomeFeedDataQuery.Segment1> {

    /**
     * Branch numbers in fromJson are positions in this list: name is 0, subscription_id is 1 and
     * eligibility_type is 2.
     */
    val RESPONSE_NAMES = listOf("name", "subscription_id", "eligibility_type")

    /**
     * Write [value] to JSON as an object of this adapter is assigned to a named field in an object
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetHomeFeedDataQuery.Segment1,
    ) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("subscription_id")
        IntAdapter.toJson(writer, customScalarAdapters, value.subscriptionId)
        writer.name("eligibility_type")
        StringAdapter.toJson(writer, customScalarAdapters, value.eligibilityType)
    }

    /**
     * Reads from JSON as an item of this adapter is assigned to a named field in an object
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeFeedDataQuery.Segment1 {
        var name: String? = null
        var subscriptionId: Int? = null
        var eligibilityType: String? = null
        // A key repeated in the same object overwrites the earlier value, and the loop exits on
        // the first selectName result without a branch.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> subscriptionId = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> eligibilityType = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields are required: for example {"name": ..., "subscription_id": 3} with no
        // eligibility_type throws NullPointerException here.
        return GetHomeFeedDataQuery.Segment1(
            name = name!!,
            subscriptionId = subscriptionId!!,
            eligibilityType = eligibilityType!!
        )
    }
}
