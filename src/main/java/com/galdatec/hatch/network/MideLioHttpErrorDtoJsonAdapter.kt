/*
 * Converts MideLioHttpErrorDto to and from a JSON object whose "error" and "message" strings are
 * both required. MideLioHttpErrorJsonAdapter reaches this adapter through Moshi when it reads a
 * nested body.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MideLioHttpErrorDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MideLioHttpErrorDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "error")

  override fun fromJson(reader: JsonReader): MideLioHttpErrorDto {
    var error: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Input {"error":"x","message":"y","extra":1} fills both fields and skips "extra". skipName
      // and then skipValue are both needed to move past that pair.
      when (reader.selectName(options)) {
        0 -> error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error",
            "error", reader)

        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in argument order, so when both keys are absent the error names
    // "error".
    return MideLioHttpErrorDto(
        error = error ?: throw Util.missingProperty("error", "error", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  /**
   * Accepts non-null values only. Callers that need null output wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: MideLioHttpErrorDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error"); stringAdapter.toJson(writer, value_.error)
    writer.name("message"); stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("MideLioHttpErrorDto").append(')') }
}
