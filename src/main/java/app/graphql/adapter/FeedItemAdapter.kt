package app.graphql.adapter

import app.graphql.GetHomeFeedDataQuery.CtContent
import app.graphql.GetHomeFeedDataQuery.OnUserActivityExtended
import app.graphql.GetHomeFeedDataQuery.OnUserRewardDetails
import p3.b_2
import p3.d_2
import p3.n_2
import p3.p_2
import s3.f_2
import s3.g_2

/**
 * Holds a __typename plus one optional object per inline fragment. Both fragment fields can be set
 * when the typename satisfies both checks.
 */
object FeedItemAdapter : b_2<CtContent> {

    val RESPONSE_NAMES = listOf("__typename")

    override fun b(reader: f_2, customScalarAdapters: p_2): CtContent {
        var typename: String? = null
        while (true) {
            val index = reader.D0(RESPONSE_NAMES)
            when (index) {
                0 -> typename = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without __typename no fragment can be chosen, so this throws IllegalStateException with
        // that message instead of returning a CtContent.
        checkNotNull(typename) { "__typename was not found" }

        val __typename = typename
        var onUserActivityExtended: OnUserActivityExtended? = null
        var onUserRewardDetails: OnUserRewardDetails? = null

        // Each matching inline fragment is read again from the start of the object.
        if (n_2.a(
                n_2.c("UserActivityExtended"),
                customScalarAdapters.a.b(),
                __typename,
                customScalarAdapters.a
            )
        ) {
            reader.F0()
            onUserActivityExtended = ActivityAdapter2.readActivity(reader, customScalarAdapters)
        }
        // This check is independent of the first one, not an else branch.
        if (n_2.a(
                n_2.c("UserRewardDetails"),
                customScalarAdapters.a.b(),
                __typename,
                customScalarAdapters.a
            )
        ) {
            reader.F0()
            onUserRewardDetails = ProductAdapter2.read(reader, customScalarAdapters)
        }
        return CtContent(
            typename = __typename,
            onUserActivityExtended = onUserActivityExtended,
            onUserRewardDetails = onUserRewardDetails,
        )
    }

    /**
     * The fragment writers run after __typename with no key name of their own. A null fragment is
     * skipped.
     */
    override fun a(writer: g_2, customScalarAdapters: p_2, value: CtContent) {
        writer.O0("__typename")
        d_2.a.a(writer, customScalarAdapters, value.typename)
        val onUserActivityExtended = value.onUserActivityExtended
        if (onUserActivityExtended != null) {
            ActivityAdapter2.writeActivity(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = onUserActivityExtended,
            )
        }
        val onUserRewardDetails = value.onUserRewardDetails
        if (onUserRewardDetails != null) {
            ProductAdapter2.write(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = onUserRewardDetails,
            )
        }
    }
}
