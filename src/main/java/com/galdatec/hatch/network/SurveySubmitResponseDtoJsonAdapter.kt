/*
 * Parses and writes SurveySubmitResponseDto as a JSON object keyed activity_id, name and
 * num_points. The two string fields share one String adapter, and the count uses a primitive int
 * adapter. fromJson loops over the names, stores matches in nullable locals and skips unknown keys
 * with their values. It then requires all three fields once the object ends.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SurveySubmitResponseDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SurveySubmitResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("activity_id", "name",
      "num_points")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "activity_id")

  /**
   * The adapters are looked up once, when this adapter is built, and reused for every read and
   * write.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "num_points")

  override fun fromJson(reader: JsonReader): SurveySubmitResponseDto {
    var activityId: String? = null
    var name: String? = null
    var numPoints: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> activityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activity_id",
            "activity_id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> numPoints = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("num_points",
            "num_points", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader on the next key, even when the
          // unknown value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"activity_id":"a","name":"n"} gets through the loop but throws here because
    // num_points is missing.
    return SurveySubmitResponseDto(
        activity_id = activityId ?: throw Util.missingProperty("activity_id", "activity_id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        num_points = numPoints ?: throw Util.missingProperty("num_points", "num_points", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SurveySubmitResponseDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activity_id")
    stringAdapter.toJson(writer, value.activity_id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("num_points")
    intAdapter.toJson(writer, value.num_points)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SurveySubmitResponseDto").append(')') }
}
