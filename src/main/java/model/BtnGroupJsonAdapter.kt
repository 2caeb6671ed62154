/*
 * Reads and writes BtnGroup as a JSON object, matching names through a prebuilt options table.
 * fromJson collects each known field into a nullable local in any key order and skips unknown
 * keys. It then checks that all six fields arrived before building the object. toJson writes the
 * six names in a fixed order.
 */
package model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BtnGroupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BtnGroup>() {
    /**
     * selectName returns a position in this list, so the order must match the when branches in
     * fromJson: 0 is data and 5 is event_name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "data", "id", "style", "title", "type",
            "event_name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "id")

    override fun fromJson(reader: JsonReader): BtnGroup {
        reader.beginObject()
        var dataValue: String? = null
        var idValue: Int? = null
        var styleValue: String? = null
        var titleValue: String? = null
        var typeValue: String? = null
        var eventValue: String? = null
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one. A key that is
            // present but set to JSON null fails at once instead of counting as missing.
            when (reader.selectName(options)) {
                0 -> dataValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)
                1 -> idValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                2 -> styleValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("style", "style",
                    reader)
                3 -> titleValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                4 -> typeValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                5 -> eventValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventName", "event_name",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Absent fields are reported only after the whole object is consumed, so a missing key
        // fails after endObject, naming the field's JSON key.
        reader.endObject()
        return BtnGroup(
                data = dataValue ?: throw Util.missingProperty("data_", "data", reader),
                id = idValue ?: throw Util.missingProperty("id", "id", reader),
                style = styleValue ?: throw Util.missingProperty("style", "style",
                    reader),
                title = titleValue ?: throw Util.missingProperty("title", "title", reader),
                type = typeValue ?: throw Util.missingProperty("type", "type", reader),
                eventName = eventValue ?: throw Util.missingProperty("eventName", "event_name", reader)

        )
    }

    /**
     * A null value is refused outright; callers that need null output must wrap this adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: BtnGroup?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("data")
        stringAdapter.toJson(writer, value_.data)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("style")
        stringAdapter.toJson(writer, value_.style)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("event_name")
        stringAdapter.toJson(writer, value_.eventName)
        writer.endObject()
    }

    /**
     * A capacity of 30 fits the text exactly: 21 characters of GeneratedJsonAdapter( plus 8 of
     * BtnGroup plus the closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("BtnGroup").append(')')
    }
}
