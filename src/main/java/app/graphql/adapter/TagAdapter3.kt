package app.graphql.adapter

import app.graphql.GetPromoDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Maps one Activity_tag. Both tag_name and tag_id are required strings.
 */
object TagAdapter3 : Adapter<GetPromoDetailsQuery.Activity_tag> {
    val RESPONSE_NAMES = listOf<String>("tag_name", "tag_id")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetPromoDetailsQuery.Activity_tag {
        var tagName: String? = null
        var tagId: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> tagName = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> tagId = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A key absent from the object leaves its variable null, and the !! throws
        // NullPointerException out of fromJson.
        return GetPromoDetailsQuery.Activity_tag(
            tagName = tagName!!,
            tagId = tagId!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPromoDetailsQuery.Activity_tag
    ) {
        writer.name("tag_name")
        StringAdapter.toJson(writer, customScalarAdapters, value.tagName)
        writer.name("tag_id")
        StringAdapter.toJson(writer, customScalarAdapters, value.tagId)
    }
}
