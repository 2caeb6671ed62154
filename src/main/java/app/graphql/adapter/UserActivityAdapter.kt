/*
 * Converts the content object of a promo-details result between JSON and CtContent, whose only own
 * field is __typename. When that type name is UserActivityExtended, RewardAdapter reads the rest
 * of the same object into onUserActivityExtended. When writing, RewardAdapter appends its fields
 * after __typename in the same object.
 */
package app.graphql.adapter

import app.graphql.GetPromoDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object UserActivityAdapter : Adapter<GetPromoDetailsQuery.CtContent> {

    /**
     * Only __typename is listed, so the first pass reads nothing else. Other fields reach the
     * model only through RewardAdapter.
     */
    @JvmField
    val keys = listOf(
        "__typename")


    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPromoDetailsQuery.CtContent
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No name or object marker is written for the fragment, so its fields sit beside
        // __typename, which is where fromJson looks for them.
        value.onUserActivityExtended?.let {
            RewardAdapter.toJson(writer, customScalarAdapters, it)
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPromoDetailsQuery.CtContent {

        var typename: String? = null
        var onUserActivityExtended: GetPromoDetailsQuery.OnUserActivityExtended? = null

        while (true) {
            when (reader.selectName(keys)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing __typename throws IllegalStateException with this message, because the type
        // check below cannot run without it.
        checkNotNull(typename) { "__typename was not found" }

        // Read the inline fragment from the same object when the type matches
        val condition0 = possibleTypes("UserActivityExtended")
        if (condition0.evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {

            // The first pass has already moved the reader through the object. Rewinding returns it
            // to the start so RewardAdapter can select its own keys there.
            reader.rewind()
            onUserActivityExtended = RewardAdapter.fromJson(
                reader,
                customScalarAdapters
            )
        }


        return GetPromoDetailsQuery.CtContent(
            __typename = typename,
            onUserActivityExtended = onUserActivityExtended
        )
    }
}
