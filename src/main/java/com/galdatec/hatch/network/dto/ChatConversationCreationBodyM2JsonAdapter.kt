/*
 * Reads and writes ChatConversationCreationBodyM2 as a JSON object with one key. The String value
 * goes through an adapter fetched from Moshi once, at construction. fromJson ignores every other
 * key and requires store_id to be present and non-null, and toJson writes exactly that one key.
 */
package com.galdatec.hatch.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class ChatConversationCreationBodyM2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatConversationCreationBodyM2>() {
    /**
     * selectName yields 0 for store_id and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("store_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "store_id")

    /**
     * Capacity 52 matches the length of the appended text.
     */
    override fun toString(): String =
        buildString(52) { append("GeneratedJsonAdapter(ChatConversationCreationBodyM2)") }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ChatConversationCreationBodyM2 {
        reader.beginObject()
        var storeId: String? = null
        // If store_id appears more than once, the last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> storeId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("store_id", "store_id", reader)
            }
        }
        reader.endObject()
        // An object without store_id, such as {}, throws missingProperty here. An explicit null
        // has already failed inside the loop.
        return ChatConversationCreationBodyM2(
                store_id = storeId ?: throw Util.missingProperty("store_id", "store_id", reader)
            )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: ChatConversationCreationBodyM2?
    ) {
        // Null input is rejected; wrapping the adapter with nullSafe is the way to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("store_id")
        stringAdapter.toJson(writer, value_.store_id)
        writer.endObject()
    }
}
