/*
 * Converts a Segment of GetHomeFeedDataQuery between JSON and Kotlin. It reads name,
 * subscription_id and eligibility_type inside an object the caller has opened, and writes them
 * back in that same order.
 */
package app.graphql.adapter

import app.graphql.GetHomeFeedDataQuery.Segment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes a Segment, and all three of its fields are required.
 */
object SubscriptionAdapter3:Adapter<Segment> {
    /**
     * Indices 0, 1 and 2 of this list are the branch numbers used in fromJson.
     */
    val fieldNames = listOf("name", "subscription_id", "eligibility_type")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Segment {
        var name: String? = null
        // The locals keep snake_case names, and the return maps them onto the camelCase
        // constructor parameters.
        var subscription_id: Int? = null
        var eligibility_type: String? = null
        // When selectName yields an index with no branch, the Segment is returned at once. Any
        // field that is still null throws NullPointerException at its !!.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> subscription_id = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> eligibility_type = StringAdapter.fromJson(reader, customScalarAdapters)
                else ->
                    return Segment(
                        name = name!!,
                        subscriptionId = subscription_id!!,
                        eligibilityType = eligibility_type!!)
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Segment
    ) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("subscription_id")
        IntAdapter.toJson(writer, customScalarAdapters, value.subscriptionId)
        writer.name("eligibility_type")
        StringAdapter.toJson(writer, customScalarAdapters, value.eligibilityType)
    }
}
