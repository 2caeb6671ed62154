package app.graphql.adapter

import app.graphql.RewardDetailsQuery
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * The segment of a reward, read and written by RewardInfoAdapter under the "segment" key.
 */
object EligibilityAdapter2 : b_2<RewardDetailsQuery.Segment> {

    // Response keys; the reader returns the index of the key it matched
    val ELIGIBILITY_FIELDS = listOf(
        "name",
        "eligibility_type",
        "subscription_id",
    )

    override fun b(
        reader: f_2,
        customScalarAdapters: p_2
    ): RewardDetailsQuery.Segment {
        var name: String? = null
        var eligibilityType: String? = null
        var subscriptionId: Int? = null

        while (true) {
            when (reader.D0(ELIGIBILITY_FIELDS)) {
                0 -> name = d_2.a.b(reader, customScalarAdapters)
                1 -> eligibilityType = d_2.a.b(reader, customScalarAdapters)
                2 -> subscriptionId = d_2.b.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // All three fields are required. A segment missing name, eligibility_type or
        // subscription_id throws NullPointerException here, and the exception also ends parsing of
        // the enclosing reward.
        return RewardDetailsQuery.Segment(
            name!!,
            eligibilityType!!,
            subscriptionId!!
        )
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: p_2,
        value: RewardDetailsQuery.Segment
    ) {
        writer.O0("name")
        d_2.a.a(writer, customScalarAdapters, value.name)
        writer.O0("eligibility_type")
        d_2.a.a(writer, customScalarAdapters, value.eligibilityType)
        writer.O0("subscription_id")
        d_2.b.a(writer, customScalarAdapters, value.subscriptionId)
    }
}
