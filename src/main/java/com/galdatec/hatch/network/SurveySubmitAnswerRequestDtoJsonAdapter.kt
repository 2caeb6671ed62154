/*
 * Converts SurveySubmitAnswerRequestDto to and from a JSON object with the string keys "id" and
 * "value". Reading walks the object's names once, matches each against a fixed option table, and
 * fills nullable locals that are checked only after the object closes. Writing emits both keys in
 * a fixed order.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SurveySubmitAnswerRequestDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SurveySubmitAnswerRequestDto>() {
  /**
   * The index order here fixes the when branches in fromJson: 0 is id and 1 is value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  override fun fromJson(reader: JsonReader): SurveySubmitAnswerRequestDto {
    var id: String? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, its last value wins. A key that never appears throws here, while an
    // explicit JSON null has already thrown inside the loop.
    return SurveySubmitAnswerRequestDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SurveySubmitAnswerRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("SurveySubmitAnswerRequestDto").append(')') }
}
