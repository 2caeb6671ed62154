/*
 * Converts between RewardCategoryDto and a JSON object with the keys "id" and "name", using one
 * String adapter for both. Reading matches keys against a prebuilt options table, skips unknown
 * keys, and requires both values to be present and non-null. Writing always emits both keys in the
 * same order.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RewardCategoryDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RewardCategoryDto>() {

    /**
     * selectName returns a key's position in this list, so branch 0 handles "id" and branch 1
     * handles "name"; reordering the list means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): RewardCategoryDto {
        reader.beginObject()
        var id: String? = null
        var name: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown key: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
            }
        }
        reader.endObject()

        // These checks run after endObject, so the keys may arrive in any order. For example,
        // {"id":"a"} reaches this point with name still null and throws.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (name == null) throw Util.missingProperty("name", "name", reader)

        return RewardCategoryDto(id, name)
    }

    override fun toJson(writer: JsonWriter, value: RewardCategoryDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(39) { append("GeneratedJsonAdapter(RewardCategoryDto)") }
    }
}
