/*
 * Reads and writes PerformCheckinDto as a JSON object with the string keys user_id, campaign_id
 * and code_value. fromJson gathers each key into a nullable local as it streams past, ignores
 * unknown keys, and constructs the object only after the closing brace. toJson writes the three
 * keys in that same order.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PerformCheckinDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PerformCheckinDto>() {
    /**
     * Position sets the selectName result: user_id is 0, campaign_id is 1 and code_value is 2, so
     * reordering this list without the when cases swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "campaign_id", "code_value")
    /**
     * This single String adapter serves all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "user_id")

    override fun fromJson(reader: JsonReader): PerformCheckinDto {
        reader.beginObject()
        var userId: String? = null
        var campaignId: String? = null
        var codeValue: String? = null
        while (reader.hasNext()) {
            // An unlisted key such as "note" yields -1 and is skipped along with its value, while
            // a JSON null on a listed key throws at once.
            when (reader.selectName(options)) {
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "user_id", "user_id", reader
                )
                1 -> campaignId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "campaign_id",
                        "campaign_id",
                        reader
                    )
                2 -> codeValue = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "code_value",
                        "code_value",
                        reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked field by field in argument order, so {"user_id":"1"} fails on
        // campaign_id first.
        return PerformCheckinDto(
            user_id = userId ?: throw Util.missingProperty(
                "user_id", "user_id", reader
            ),
            campaign_id = campaignId ?: throw Util.missingProperty(
                "campaign_id", "campaign_id", reader
            ),
            code_value = codeValue ?: throw Util.missingProperty(
                "code_value", "code_value", reader
            )
        )
    }

    /**
     * Null input throws rather than writing null, so nullSafe() is needed for nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: PerformCheckinDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.user_id)
        writer.name("campaign_id")
        stringAdapter.toJson(writer, value_.campaign_id)
        writer.name("code_value")
        stringAdapter.toJson(writer, value_.code_value)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(PerformCheckinDto)")
        }
    }
}
