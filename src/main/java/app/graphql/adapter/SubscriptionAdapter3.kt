package app.graphql.adapter

import app.graphql.GetHomeFeedDataQuery.Subscription
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Reads and writes a Subscription, and all three of its fields are required.
 */
object SubscriptionAdapter3:b_2<Subscription> {
    val fieldNames = listOf("name", "subscription_id", "eligibility_type")
    override fun b(
        reader: f_2,
        customScalarAdapters: p_2
    ): Subscription {
        var name: String? = null
        var subscription_id: Int? = null
        var eligibility_type: String? = null
        // The object is built inside the else branch, and a missing key throws at its !!. A
        // repeated key keeps its last value.
        while (true) {
            when (reader.D0(fieldNames)) {
                0 -> name = d_2.a.b(reader, customScalarAdapters)
                1 -> subscription_id = d_2.b.b(reader, customScalarAdapters)
                2 -> eligibility_type = d_2.a.b(reader, customScalarAdapters)
                else ->
                    return Subscription(
                        name = name!!,
                        subscription_id = subscription_id!!,
                        eligibility_type = eligibility_type!!)
            }
        }
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: p_2,
        value: Subscription
    ) {
        writer.O0("name")
        d_2.a.a(writer, customScalarAdapters, value.name)
        writer.O0("subscription_id")
        d_2.b.a(writer, customScalarAdapters, value.subscription_id)
        writer.O0("eligibility_type")
        d_2.a.a(writer, customScalarAdapters, value.eligibility_type)
    }
}
