package app.graphql.adapter

import app.graphql.GetPromoDetailsQuery
import p3.Adapter
import p3.Adapters
import p3.CustomScalarAdapters
import s3.JsonReader
import s3.JsonWriter

/**
 * Adapter for the share card of a promo.
 */
object ShareContentAdapter : Adapter<GetPromoDetailsQuery.Card_content> {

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

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPromoDetailsQuery.Card_content) {
        writer.name("image_url")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
        writer.name("image_alt_text")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.imageAltText)
        writer.name("share_url")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.shareUrl)
        writer.name("event_name")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.eventName)
        writer.name("title_copy")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.titleCopy)
        writer.name("body_copy")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.bodyCopy)
        writer.name("btn_group")
        // btn_group is not nullable, and neither are its elements, unlike the other optional
        // fields here. Each button is written as an object by BannerAdapter2.
        Adapters.list(Adapters.obj(BannerAdapter2, false)).toJson(writer, customScalarAdapters, value.btnGroup)
    }


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPromoDetailsQuery.Card_content {

        var image_url: String? = null
        var image_alt_text: String? = null
        var share_url: String? = null
        var event_name: String? = null
        var title_copy: String? = null
        var body_copy: String? = null
        var btn_group: List<GetPromoDetailsQuery.Banner>? = null

        while (true) {
            // Branch numbers follow the order of keys, so "btn_group" must stay at index 6.
            when (reader.selectName(keys)) {
                0 -> image_url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> {
                    image_alt_text = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                }
                2 -> share_url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> event_name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> title_copy = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> body_copy = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> btn_group = Adapters.list(Adapters.obj(BannerAdapter2, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Arguments are passed by position, so their order must match the Card_content
        // constructor. image_url, image_alt_text, share_url and btn_group are required, and a
        // missing one makes !! throw.
        return GetPromoDetailsQuery.Card_content(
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
