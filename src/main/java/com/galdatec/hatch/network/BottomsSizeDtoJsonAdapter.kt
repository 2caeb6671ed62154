/*
 * Reads and writes BottomsSizeDto as a JSON object with a required integer "id" and a required
 * string "name". fromJson accepts the keys in any order and skips unknown keys, then builds the
 * object once the object is closed. toJson always writes both fields. The order of options fixes
 * the indices: 0 is id, 1 is name.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BottomsSizeDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BottomsSizeDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun fromJson(reader: JsonReader): BottomsSizeDto {
    var id: Int? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the option index, or -1 for an unknown key. A repeated key overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)

        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its variable null, so construction throws a
    // missing-property error naming that key.
    return BottomsSizeDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BottomsSizeDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id"); intAdapter.toJson(writer, value_.id)
    writer.name("name"); stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  /**
   * The capacity 36 is the exact length: 21 for the prefix, 14 for the type name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BottomsSizeDto").append(')') }
}
