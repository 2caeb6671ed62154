/*
 * Maps the BtnGroup entries of the promo-details query between JSON and the model. fromJson
 * gathers the six keys by their RESPONSE_NAMES index and then builds the model. toJson writes the
 * keys back in the same order. Because the object implements Adapter, callers usually wrap it in
 * obj(), which handles the object's opening and closing.
 */
package app.graphql.adapter

import app.graphql.GetPromoDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Maps one BtnGroup. All six fields are required, non-null strings.
 */
object BannerAdapter2 : Adapter<GetPromoDetailsQuery.BtnGroup> {
    /**
     * The when branches in fromJson refer to these names by position (0..5), so the list order and
     * branch numbers must change together.
     */
    val RESPONSE_NAMES = listOf<String>("id", "title", "event_name", "data", "type", "style")

    /**
     * Each key is read into a nullable local first. If a key is missing, its !! throws
     * NullPointerException at construction, so any BtnGroup this returns is complete. For a
     * duplicate key, the last value read wins.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetPromoDetailsQuery.BtnGroup {
        var id: String? = null
        var title: String? = null
        var eventName: String? = null
        var data: String? = null
        var type: String? = null
        var style: String? = null


        // Any selectName result outside 0..5 ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> eventName = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> data = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> style = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetPromoDetailsQuery.BtnGroup(
            id = id!!,
            title = title!!,
            eventName = eventName!!,
            data = data!!,
            type = type!!,
            style = style!!
        )
    }

    /**
     * Emits the keys in the same order as RESPONSE_NAMES, all as plain strings.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPromoDetailsQuery.BtnGroup
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("event_name")
        StringAdapter.toJson(writer, customScalarAdapters, value.eventName)
        writer.name("data")
        StringAdapter.toJson(writer, customScalarAdapters, value.data)
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("style")
        StringAdapter.toJson(writer, customScalarAdapters, value.style)
    }
}
