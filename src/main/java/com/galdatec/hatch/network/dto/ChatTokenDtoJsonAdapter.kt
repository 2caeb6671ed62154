/*
 * Reads and writes ChatTokenDto as a JSON object holding access_token. fromJson loops over the
 * keys, keeps only access_token, and throws if it is null or never appears. toJson writes it back
 * through the same String adapter, which Moshi supplies once, at construction.
 */
package com.galdatec.hatch.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class ChatTokenDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatTokenDto>() {
    /**
     * selectName maps access_token to 0 and everything else to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "access_token")

    /**
     * Capacity 34 equals the length of the appended text.
     */
    override fun toString(): String =
        buildString(34) { append("GeneratedJsonAdapter(ChatTokenDto)") }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ChatTokenDto {
        reader.beginObject()
        var accessToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails immediately via unexpectedNull, while a missing key
                // is caught after the loop.
                0 -> accessToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("access_token", "access_token", reader)
            }
        }
        reader.endObject()
        // For example, {"other":1} skips "other" and then throws missingProperty for access_token.
        return ChatTokenDto(
                access_token = accessToken ?: throw Util.missingProperty("access_token",
                    "access_token", reader)
            )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: ChatTokenDto?
    ) {
        // Writing null is refused; use nullSafe for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.access_token)
        writer.endObject()
    }
}
