/*
 * Converts OptionResponseDto to and from a JSON object with the string keys "id" and "value".
 * Reading streams the names once, skips unknown ones, and builds the object after endObject.
 * Writing emits both keys in a fixed order.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OptionResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OptionResponseDto>() {
    /**
     * Position fixes the selectName result used by the when in fromJson: "id" is 0 and "value" is
     * 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    override fun fromJson(reader: JsonReader): OptionResponseDto {
        reader.beginObject()
        var id: String? = null
        var value: String? = null
        while (reader.hasNext()) {
            // Any key not in options gives -1. A repeated key overwrites the earlier local, so the
            // last one wins.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                1 -> value = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "value__", "value", reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key leaves its local null and throws here, while an explicit JSON null already
        // threw during the loop.
        return OptionResponseDto(
            id ?: throw Util.missingProperty("id", "id", reader),
            value
                ?: throw Util.missingProperty(
                    "value__",
                    "value",
                    reader
                )
        )
    }

    /**
     * A null input throws instead of writing JSON null, so nullable values need the nullSafe
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: OptionResponseDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(OptionResponseDto)")
        }
    }
}
