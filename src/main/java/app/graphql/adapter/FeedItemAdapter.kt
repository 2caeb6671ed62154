/*
 * Decodes a polymorphic home-feed content object in two passes. It first reads __typename, then
 * rewinds the reader and parses the same object again with the adapter of whichever inline
 * fragment matches that type. The two type names differ, so the result holds __typename and at
 * most one non-null fragment. toJson writes __typename and then the fields of each fragment that
 * is present.
 */
package app.graphql.adapter

import app.graphql.GetHomeFeedDataQuery.CtContent
import app.graphql.GetHomeFeedDataQuery.OnUserActivityExtended
import app.graphql.GetHomeFeedDataQuery.OnUserRewardDetails
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object FeedItemAdapter : Adapter<CtContent> {

    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CtContent {
        var typename: String? = null
        while (true) {
            // Only __typename is matched in this pass; the fragment adapters read the remaining
            // fields after the rewind.
            val index = reader.selectName(RESPONSE_NAMES)
            when (index) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If no __typename key was read, checkNotNull throws IllegalStateException with this
        // message, because the choice of fragment depends on it.
        checkNotNull(typename) { "__typename was not found" }

        val __typename = typename
        var onUserActivityExtended: OnUserActivityExtended? = null
        var onUserRewardDetails: OnUserRewardDetails? = null

        // Each matching inline fragment is read again from the start of the object.
        if (possibleTypes("UserActivityExtended").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)
        ) {
            // Without returning to the start of the object, the fragment adapter would begin after
            // the fields already consumed by the first pass.
            reader.rewind()
            onUserActivityExtended = ActivityAdapter2.readActivity(reader, customScalarAdapters)
        }
        if (possibleTypes("UserRewardDetails").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)
        ) {
            reader.rewind()
            onUserRewardDetails = ProductAdapter2.fromJson(reader, customScalarAdapters)
        }
        return CtContent(
            __typename = __typename,
            onUserActivityExtended = onUserActivityExtended,
            onUserRewardDetails = onUserRewardDetails,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CtContent) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // A null fragment writes nothing, so a type that matches neither fragment produces only
        // the __typename key.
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
            ProductAdapter2.toJson(
                writer = writer,
                customScalarAdapters = customScalarAdapters,
                value = onUserRewardDetails,
            )
        }
    }
}
