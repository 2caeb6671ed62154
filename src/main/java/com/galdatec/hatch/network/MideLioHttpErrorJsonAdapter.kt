/*
 * Converts MideLioHttpError to and from a JSON object with a required integer "code", a required
 * string "message" and an optional "body" object. The body goes to the MideLioHttpErrorDto adapter
 * supplied by Moshi, so that object's own required fields are enforced while the nested object is
 * read. The order of options fixes the indices: 0 is code, 1 is message, 2 is body.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MideLioHttpErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MideLioHttpError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "body")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * Declared nullable, so a JSON null body yields null instead of an error.
   */
  private val nullableMideLioHttpErrorDtoAdapter: JsonAdapter<MideLioHttpErrorDto?> =
      moshi.adapter(MideLioHttpErrorDto::class.java, emptySet(), "body")

  override fun fromJson(reader: JsonReader): MideLioHttpError {
    var code: Int? = null
    var message: String? = null
    var body: MideLioHttpErrorDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
            "code", reader)

        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)

        // There is no null check here. A body that is absent or null leaves body null, and the
        // error object is still built.
        2 -> body = nullableMideLioHttpErrorDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MideLioHttpError(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        body = body
    )
  }

  override fun toJson(writer: JsonWriter, value_: MideLioHttpError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code"); intAdapter.toJson(writer, value_.code)
    writer.name("message"); stringAdapter.toJson(writer, value_.message)
    // body is always named and passed to the nullable adapter, even when it is null.
    writer.name("body"); nullableMideLioHttpErrorDtoAdapter.toJson(writer, value_.body)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MideLioHttpError").append(')') }
}
