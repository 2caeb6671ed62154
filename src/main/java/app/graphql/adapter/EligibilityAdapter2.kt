/*
 * Converts the segment object of GetRewardDetailsQuery between JSON and
 * GetRewardDetailsQuery.Segment; RewardInfoAdapter uses it for a reward's segment key. The reader
 * fills name, eligibility_type and subscription_id in any arrival order, and the writer emits them
 * in list order.
 */
package app.graphql.adapter

import app.graphql.GetRewardDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EligibilityAdapter2 : Adapter<GetRewardDetailsQuery.Segment> {

    // Response keys; the reader returns the index of the key it matched
    val ELIGIBILITY_FIELDS = listOf(
        "name",
        "eligibility_type",
        "subscription_id",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetRewardDetailsQuery.Segment {
        var name: String? = null
        var eligibilityType: String? = null
        var subscriptionId: Int? = null

        while (true) {
            when (reader.selectName(ELIGIBILITY_FIELDS)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> eligibilityType = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> subscriptionId = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // All three keys are required. A key absent from the object leaves its variable null and
        // the !! throws NullPointerException, so {"name":"a","eligibility_type":"b"} fails instead
        // of yielding a Segment.
        return GetRewardDetailsQuery.Segment(
            name!!,
            eligibilityType!!,
            subscriptionId!!
        )
    }

    /**
     * Every Segment field is passed to a non-nullable adapter, so this writer never writes null
     * for any of its keys.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetRewardDetailsQuery.Segment
    ) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("eligibility_type")
        StringAdapter.toJson(writer, customScalarAdapters, value.eligibilityType)
        writer.name("subscription_id")
        IntAdapter.toJson(writer, customScalarAdapters, value.subscriptionId)
    }
}
