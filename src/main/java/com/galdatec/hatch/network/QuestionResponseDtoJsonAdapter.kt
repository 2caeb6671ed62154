/*
 * Reads and writes QuestionResponseDto as a JSON object with four keys, all of them required.
 * fromJson maps each key to a local by its index in options, skips unknown keys and builds the
 * object after the closing brace. An explicit null fails at once through unexpectedNull, and an
 * absent key fails afterwards through missingProperty. toJson writes the four keys in the same
 * order.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class QuestionResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionResponseDto>() {
  /**
   * Indices 0 to 3 must stay in step with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "input_type_id", "value", "options")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val typeAdapter: JsonAdapter<QuestionResponseDto.Type> =
      moshi.adapter(QuestionResponseDto.Type::class.java, emptySet(), "input_type_id")

  /**
   * Built from a parameterized List type, so Moshi's adapter for OptionResponseDto decodes each
   * array element.
   */
  private val listOfOptionResponseDtoAdapter: JsonAdapter<List<OptionResponseDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OptionResponseDto::class.java),
      emptySet(), "options")

  /**
   * 41 is the exact length of the result: 21 for the prefix, 19 for QuestionResponseDto and 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("QuestionResponseDto").append(')') }

  override fun fromJson(reader: JsonReader): QuestionResponseDto {
    var id: String? = null
    var inputType: QuestionResponseDto.Type? = null
    var value_: String? = null
    var options_: List<OptionResponseDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> inputType = typeAdapter.fromJson(reader) ?: throw unexpectedNull("input_type_id",
            "input_type_id", reader)
        // The first argument is the property name shown in the error and the second is the JSON
        // key, so a null "value" reports both value__ and value.
        2 -> value_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("value__", "value",
            reader)
        // options must be present and non-null; an empty array gives an empty list rather than an
        // error.
        3 -> options_ = listOfOptionResponseDtoAdapter.fromJson(reader) ?: throw unexpectedNull(
            "options_", "options", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return QuestionResponseDto(
        id = id ?: throw missingProperty("id", "id", reader),
        input_type_id = inputType ?: throw missingProperty("input_type_id", "input_type_id", reader),
        value = value_ ?: throw missingProperty("value__", "value", reader),
        options = options_ ?: throw missingProperty("options_", "options", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: QuestionResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("input_type_id")
    typeAdapter.toJson(writer, value_.input_type_id)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("options")
    listOfOptionResponseDtoAdapter.toJson(writer, value_.options)
    writer.endObject()
  }
}
