/*
 * Converts GetHomeFeedDataQuery.ActivityTag to and from JSON with two required values, "tag_name"
 * and "tag_id". Both pass through AnyAdapter and are stored as strings.
 */
package app.graphql.adapter

import app.graphql.GetHomeFeedDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TagAdapter2 : Adapter<GetHomeFeedDataQuery.ActivityTag> {
    val RESPONSE_NAMES = listOf("tag_name", "tag_id")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeFeedDataQuery.ActivityTag) {
        writer.name("tag_name")
        AnyAdapter.toJson(writer, customScalarAdapters, value.tagName)
        writer.name("tag_id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.tagId)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeFeedDataQuery.ActivityTag {
        var tagName: String? = null
        var tagId: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A non-string value under either key fails these casts, so a numeric tag_id such
                // as 12 is rejected instead of being turned into text.
                0 -> tagName = AnyAdapter.fromJson(reader, customScalarAdapters) as String
                1 -> tagId = AnyAdapter.fromJson(reader, customScalarAdapters) as String
                else -> break
            }
        }
        // Both !! checks run after the loop, so a tag missing either key throws even if the other
        // key was read.
        return GetHomeFeedDataQuery.ActivityTag(
                tagName = tagName!!,
                tagId = tagId!!
        )
    }
}
