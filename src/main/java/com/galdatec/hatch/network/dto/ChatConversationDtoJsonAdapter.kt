/*
 * Maps ChatConversationDto to and from a JSON object whose only recognised key is
 * conversation_sid. Reading skips unknown keys, fails on a null or absent conversation_sid, and
 * only then builds the object. Writing emits that single key through the same String adapter,
 * which Moshi supplies once, at construction.
 */
package com.galdatec.hatch.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class ChatConversationDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatConversationDto>() {
    /**
     * Index 0 here is the only case fromJson handles; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("conversation_sid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "conversation_sid")

    /**
     * Capacity 41 equals the appended text's length.
     */
    override fun toString(): String =
        buildString(41) { append("GeneratedJsonAdapter(ChatConversationDto)") }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ChatConversationDto {
        reader.beginObject()
        var conversationSid: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and its value must both be skipped to keep the reader positioned at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> conversationSid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("conversation_sid", "conversation_sid", reader)
            }
        }
        reader.endObject()
        // Absence is checked only after endObject, so a missing key is reported once the whole
        // object has been consumed.
        return ChatConversationDto(
                conversation_sid = conversationSid ?: throw Util.missingProperty("conversation_sid",
                    "conversation_sid", reader)
            )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: ChatConversationDto?
    ) {
        // A null value throws instead of writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("conversation_sid")
        stringAdapter.toJson(writer, value_.conversation_sid)
        writer.endObject()
    }
}
