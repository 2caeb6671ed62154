/*
 * Converts a segment of GetActivityDetailsQuery, with name, subscription_id and eligibility_type,
 * between JSON and GetActivityDetailsQuery.Segment. All three keys are required when reading.
 */
package app.graphql.adapter

import app.graphql.GetActivityDetailsQuery
import app.graphql.WriteHelper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SubscriptionAdapter : Adapter<GetActivityDetailsQuery.Segment> {
    val responseNames: List<String> = listOf(
        "name",
        "subscription_id",
        "eligibility_type"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetActivityDetailsQuery.Segment
    ) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("subscription_id")
        // The key "eligibility_type" is given to WriteHelper.writeField along with the
        // subscription id and IntAdapter. This method has no writer.name call for that key before
        // it writes eligibilityType below.
        WriteHelper.writeField(
            value.subscriptionId,
            IntAdapter,
            writer,
            customScalarAdapters,
            "eligibility_type"
        )
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.eligibilityType
        )
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetActivityDetailsQuery.Segment {
        var name: String? = null
        var subscriptionId: Int? = null
        var eligibilityType: String? = null
        while (true) {
            // Indices follow responseNames: 0 is name, 1 is subscription_id and 2 is
            // eligibility_type. Any other result ends the loop.
            when (reader.selectName(SubscriptionAdapter.responseNames)) {
                0 -> name =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> subscriptionId =
                    IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> eligibilityType =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields use !!. A segment missing subscription_id, for example, throws a
        // NullPointerException rather than being built with a null id.
        return GetActivityDetailsQuery.Segment(
            name = name!!, subscriptionId = subscriptionId!!,
            eligibilityType = eligibilityType!!
        )
    }
}
