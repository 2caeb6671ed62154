/*
 * Maps the ActivityTag entries of the promo-details query between JSON and the model. fromJson
 * collects tag_name and tag_id by their RESPONSE_NAMES index and requires both. toJson writes them
 * back in that order.
 */
package app.graphql.adapter

import app.graphql.GetPromoDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Maps one ActivityTag. Both tag_name and tag_id are required strings.
 */
object TagAdapter3 : Adapter<GetPromoDetailsQuery.ActivityTag> {
    /**
     * Index 0 is tag_name and index 1 is tag_id. The branches in fromJson depend on this order.
     */
    val RESPONSE_NAMES = listOf<String>("tag_name", "tag_id")

    /**
     * Reading stops at the first selectName result outside 0..1. A missing key leaves its local
     * null and makes the matching !! throw NullPointerException. A duplicate key keeps the last
     * value read.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetPromoDetailsQuery.ActivityTag {
        var tagName: String? = null
        var tagId: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> tagName = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> tagId = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetPromoDetailsQuery.ActivityTag(
            tagName = tagName!!,
            tagId = tagId!!
        )
    }

    /**
     * Writes tag_name before tag_id. The caller supplies the enclosing object, usually through
     * obj().
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPromoDetailsQuery.ActivityTag
    ) {
        writer.name("tag_name")
        StringAdapter.toJson(writer, customScalarAdapters, value.tagName)
        writer.name("tag_id")
        StringAdapter.toJson(writer, customScalarAdapters, value.tagId)
    }
}
