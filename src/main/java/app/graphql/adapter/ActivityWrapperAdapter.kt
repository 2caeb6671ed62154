package app.graphql.adapter

import app.graphql.GetActivityDetailsQuery
import p3.b_2
import p3.d_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * activity is optional here even though GetSingleCardAdapter requires getSingleCard itself, so an
 * absent key yields GetSingleCard(null). When activity is present, ActivityAdapter's required
 * fields apply.
 */
object ActivityWrapperAdapter : b_2<GetActivityDetailsQuery.GetSingleCard> {
    val FIELD_NAMES = listOf("activity")

    override fun b(
        reader: f_2,
        customScalarAdapters: p_2
    ): GetActivityDetailsQuery.GetSingleCard {
        var activity: GetActivityDetailsQuery.Activity2? = null
        while (true) {
            when (reader.D0(FIELD_NAMES)) {
                0 -> activity =
                    d_2.b(d_2.c(ActivityAdapter, false))
                        .b(reader, customScalarAdapters)

                else -> break
            }
        }
        return GetActivityDetailsQuery.GetSingleCard(activity)
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: p_2,
        value: GetActivityDetailsQuery.GetSingleCard
    ) {
        writer.O0("activity")
        d_2.b(d_2.c(ActivityAdapter, false))
            .a(writer, customScalarAdapters, value.activity)
    }
}
