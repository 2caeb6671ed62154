/*
 * Converts one activity tag of GetActivityDetailsQuery, a required id string and name string,
 * between JSON and its model. ActivityAdapter reads and writes arrays of these tags.
 */
package app.graphql.adapter

import app.graphql.GetActivityDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TagAdapter : Adapter<GetActivityDetailsQuery.ActivityTag> {
    /**
     * Index 0 is tag_id and index 1 is tag_name, matching the when branches.
     */
    val FIELD_NAMES = listOf(
        "tag_id",
        "tag_name"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetActivityDetailsQuery.ActivityTag {
        var tagId: String? = null
        var tagName: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> tagId =
                    StringAdapter.fromJson(reader, customScalarAdapters)

                1 -> tagName =
                    StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // A tag missing either key throws NullPointerException at !!. That aborts the read of the
        // whole activity_tags array and of the activity that contains it.
        return GetActivityDetailsQuery.ActivityTag(
            tagId = tagId!!,
            tagName = tagName!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetActivityDetailsQuery.ActivityTag
    ) {
        writer.name("tag_id")
        StringAdapter.toJson(writer, customScalarAdapters, value.tagId)
        writer.name("tag_name")
        StringAdapter.toJson(writer, customScalarAdapters, value.tagName)
    }
}
