/*
 * Converts the card content of a promo-details result between JSON and CardContent. It holds an
 * image with alt text, a share URL, three optional text fields and a list of button-group objects
 * handled by BannerAdapter2. toJson writes the seven keys in the order of keys. fromJson reads
 * them in any order into locals and builds the result after the loop.
 */
package app.graphql.adapter

import app.graphql.GetPromoDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object ShareContentAdapter : Adapter<GetPromoDetailsQuery.CardContent> {

    /**
     * Each index matches a branch in fromJson, from 0 for image_url to 6 for btn_group.
     */
    @JvmField
    val keys = listOf(
        "image_url",
        "image_alt_text",
        "share_url",
        "event_name",
        "title_copy",
        "body_copy",
        "btn_group"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPromoDetailsQuery.CardContent) {
        writer.name("image_url")
        // The image, alt-text and share strings use the non-null StringAdapter, which matches the
        // fields that fromJson requires.
        StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
        writer.name("image_alt_text")
        StringAdapter.toJson(writer, customScalarAdapters, value.imageAltText)
        writer.name("share_url")
        StringAdapter.toJson(writer, customScalarAdapters, value.shareUrl)
        writer.name("event_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.eventName)
        writer.name("title_copy")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.titleCopy)
        writer.name("body_copy")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.bodyCopy)
        writer.name("btn_group")
        // Neither the list nor its elements are wrapped in nullable(), so btn_group must be a list
        // of non-null objects, and each one is written as its own JSON object.
        BannerAdapter2.obj(false).list().toJson(writer, customScalarAdapters, value.btnGroup)
    }


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPromoDetailsQuery.CardContent {

        var image_url: String? = null
        var image_alt_text: String? = null
        var share_url: String? = null
        var event_name: String? = null
        var title_copy: String? = null
        var body_copy: String? = null
        var btn_group: List<GetPromoDetailsQuery.BtnGroup>? = null

        // The loop runs until selectName returns an index outside 0..6, such as at the end of the
        // object. Keys that never appear leave their locals null.
        while (true) {
            when (reader.selectName(keys)) {
                0 -> image_url = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> {
                    image_alt_text = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                2 -> share_url = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> event_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> title_copy = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> body_copy = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Reads the button groups in the same non-null list shape that toJson writes.
                6 -> btn_group = BannerAdapter2.obj(false).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Arguments are passed by position, so their order must match the CardContent
        // constructor. image_url, image_alt_text, share_url and btn_group are required, and a
        // missing one makes !! throw.
        return GetPromoDetailsQuery.CardContent(
            image_url!!,
            image_alt_text!!,
            share_url!!,
            event_name,
            title_copy,
            body_copy,
            btn_group!!
        )
    }
}
