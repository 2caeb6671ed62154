/*
 * Reads and writes CardContent as a JSON object and hands its button list to a list adapter
 * resolved from the same Moshi. fromJson collects the seven known fields in any order into
 * nullable locals and skips unknown keys. It then requires every field to be present. toJson
 * writes the seven names in a fixed order. Because the button list is nested, an exception while
 * reading one button fails the whole card.
 */
package model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CardContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardContent>() {
    /**
     * selectName returns positions in this list, so in fromJson branch 1 is btn_group and branch 6
     * is event_name; reordering this list without also changing the when breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("body_copy",
            "btn_group", "image_alt_text", "image_url", "title_copy", "share_url", "event_name")

    /**
     * One string adapter serves all six string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "bodyCopy")

    /**
     * Built from the parameterized type List<BtnGroup>, so the BtnGroup adapter that Moshi finds
     * for that class decodes each array element.
     */
    private val listOfBtnGroupAdapter: JsonAdapter<List<BtnGroup>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BtnGroup::class.java),
            emptySet(), "btnGroup")

    override fun fromJson(reader: JsonReader): CardContent {
        reader.beginObject()
        var bodyCopyValue: String? = null
        var btnGroupValue: List<BtnGroup>? = null
        var imageAltTextValue: String? = null
        var imageUrlValue: String? = null
        var titleCopyValue: String? = null
        var shareValue: String? = null
        var eventValue: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bodyCopyValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bodyCopy",
                        "body_copy", reader)
                // An empty array passes as an empty list. A JSON null here throws instead of being
                // treated as absent.
                1 -> btnGroupValue = listOfBtnGroupAdapter.fromJson(reader) ?: throw Util.unexpectedNull("btnGroup",
                    "btn_group", reader)
                2 -> imageAltTextValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageAltText",
                    "image_alt_text", reader)
                3 -> imageUrlValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
                    "image_url", reader)
                4 -> titleCopyValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("titleCopy",
                    "title_copy", reader)
                5 -> shareValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shareUrl",
                    "share_url", reader)
                6 -> eventValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventName",
                    "event_name", reader)
                -1 -> {
                    // The name and value of an unknown key are skipped together, so the reader
                    // stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The missing-field checks run after endObject and in constructor order, so the first
        // absent field in that order is the one reported, for example body_copy before btn_group.
        reader.endObject()
        return CardContent(
                bodyCopy = bodyCopyValue ?: throw Util.missingProperty("bodyCopy", "body_copy",
                    reader),
                btnGroup = btnGroupValue ?: throw Util.missingProperty("btnGroup", "btn_group",
                reader),
                imageAltText = imageAltTextValue ?: throw Util.missingProperty("imageAltText",
                    "image_alt_text", reader),
                imageUrl = imageUrlValue ?: throw Util.missingProperty("imageUrl", "image_url",
                    reader),
                titleCopy = titleCopyValue ?: throw Util.missingProperty("titleCopy", "title_copy",
                    reader),
                shareUrl = shareValue ?: throw Util.missingProperty("shareUrl", "share_url",
                    reader),
                eventName = eventValue ?: throw Util.missingProperty("eventName", "event_name",
                    reader)
        )
    }

    /**
     * Null is refused; wrap this adapter with nullSafe to write a JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: CardContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("body_copy")
        stringAdapter.toJson(writer, value_.bodyCopy)
        writer.name("btn_group")
        listOfBtnGroupAdapter.toJson(writer, value_.btnGroup)
        writer.name("image_alt_text")
        stringAdapter.toJson(writer, value_.imageAltText)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("title_copy")
        stringAdapter.toJson(writer, value_.titleCopy)
        writer.name("share_url")
        stringAdapter.toJson(writer, value_.shareUrl)
        writer.name("event_name")
        stringAdapter.toJson(writer, value_.eventName)
        writer.endObject()
    }

    /**
     * A capacity of 33 equals 21 characters of GeneratedJsonAdapter( plus 11 of CardContent plus
     * one closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CardContent").append(')')
    }
}
