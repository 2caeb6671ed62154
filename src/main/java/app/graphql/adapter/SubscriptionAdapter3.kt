package app.graphql.adapter

import app.graphql.GetHomeFeedDataQuery.Subscription
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes a Subscription, and all three of its fields are required.
 */
object SubscriptionAdapter3:Adapter<Subscription> {
    val fieldNames = listOf("name", "subscription_id", "eligibility_type")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Subscription {
        var name: String? = null
        var subscription_id: Int? = null
        var eligibility_type: String? = null
        // The object is built inside the else branch, and a missing key throws at its !!. A
        // repeated key keeps its last value.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> subscription_id = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> eligibility_type = StringAdapter.fromJson(reader, customScalarAdapters)
                else ->
                    return Subscription(
                        name = name!!,
                        subscription_id = subscription_id!!,
                        eligibility_type = eligibility_type!!)
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Subscription
    ) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("subscription_id")
        IntAdapter.toJson(writer, customScalarAdapters, value.subscription_id)
        writer.name("eligibility_type")
        StringAdapter.toJson(writer, customScalarAdapters, value.eligibility_type)
    }
}
