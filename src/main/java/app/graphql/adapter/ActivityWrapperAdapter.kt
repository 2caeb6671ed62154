/*
 * Reads and writes the single-key object that holds an activity, passing the activity's own keys
 * to ActivityAdapter.
 */
package app.graphql.adapter

import app.graphql.GetActivityDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ActivityWrapperAdapter : Adapter<GetActivityDetailsQuery.GetSingleCard> {
    val FIELD_NAMES = listOf("activity")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetActivityDetailsQuery.GetSingleCard {
        var activity: GetActivityDetailsQuery.Activity? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The outer nullable() lets activity be JSON null, and obj(false) opens the nested
                // object so that ActivityAdapter sees only its keys.
                0 -> activity =
                    ActivityAdapter.obj(false).nullable()
                        .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // There is no !! here, so a missing or null activity key gives a GetSingleCard whose
        // activity is null.
        return GetActivityDetailsQuery.GetSingleCard(activity)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetActivityDetailsQuery.GetSingleCard
    ) {
        // The key is always written, as JSON null when activity is null.
        writer.name("activity")
        ActivityAdapter.obj(false).nullable()
            .toJson(writer, customScalarAdapters, value.activity)
    }
}
