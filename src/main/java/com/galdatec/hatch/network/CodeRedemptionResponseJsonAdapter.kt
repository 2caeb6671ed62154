/*
 * Reads and writes CodeRedemptionResponse as a JSON object with the required string fields "id"
 * and "code_field_name". Parsing walks the keys in any order, matches them to options by position
 * and skips unknown keys. The response is built only after the object is closed and both fields
 * are present.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CodeRedemptionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CodeRedemptionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "code_field_name")

  /**
   * One string adapter serves both fields. The "id" passed here only labels lookup failures.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun fromJson(reader: JsonReader): CodeRedemptionResponse {
    var id: String? = null
    var code_field_name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)

        // An explicit JSON null throws at once. An absent key, by contrast, is reported only after
        // endObject.
        1 -> code_field_name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("code_field_name", "code_field_name", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CodeRedemptionResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        code_field_name = code_field_name ?: throw Util.missingProperty("code_field_name",
            "code_field_name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CodeRedemptionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id"); stringAdapter.toJson(writer, value_.id)
    writer.name("code_field_name"); stringAdapter.toJson(writer, value_.code_field_name)
    writer.endObject()
  }

  /**
   * 44 is 21 prefix characters, plus 22 for the type name, plus 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CodeRedemptionResponse").append(')') }
}
