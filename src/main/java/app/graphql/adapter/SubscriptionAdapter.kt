package app.graphql.adapter

import app.graphql.GetActivityDetailsQuery
import app.graphql.WriteHelper
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

object SubscriptionAdapter : b_2<GetActivityDetailsQuery.Segment> {
    val responseNames: List<String> = listOf(
        "name",
        "subscription_id",
        "eligibility_type"
    )

    override fun a(
        writer: g_2,
        customScalarAdapters: p_2,
        value: GetActivityDetailsQuery.Segment
    ) {
        writer.O0("name")
        d_2.a.a(writer, customScalarAdapters, value.name)
        writer.O0("subscription_id")
        // eligibility_type has no O0 call of its own. Its name is passed to writeField, so this
        // call and the value write after it must stay together and in this order.
        WriteHelper.writeField(
            value.subscriptionId,
            d_2.b,
            writer,
            customScalarAdapters,
            "eligibility_type"
        )
        d_2.a.a(
            writer,
            customScalarAdapters,
            value.eligibilityType
        )
    }

    override fun b(
        reader: f_2,
        customScalarAdapters: p_2
    ): GetActivityDetailsQuery.Segment {
        var name: String? = null
        var subscriptionId: Int? = null
        var eligibilityType: String? = null
        while (true) {
            when (reader.D0(SubscriptionAdapter.responseNames)) {
                0 -> name =
                    d_2.a.b(reader, customScalarAdapters)
                1 -> subscriptionId =
                    d_2.b.b(reader, customScalarAdapters)
                2 -> eligibilityType =
                    d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields are asserted non-null. A Segment missing any of them throws
        // NullPointerException here instead of being built partly empty.
        return GetActivityDetailsQuery.Segment(
            name = name!!, subscriptionId = subscriptionId!!,
            eligibilityType = eligibilityType!!
        )
    }
}
