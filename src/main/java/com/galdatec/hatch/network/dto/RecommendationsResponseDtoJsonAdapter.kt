/*
 * Reads and writes the outer recommendations object, which holds a single content key. The content
 * value goes to the adapter Moshi returns for RecommendationsResponseContentDto, which in turn
 * reads product. Unknown keys are skipped, and a null or missing content raises a Moshi error
 * instead of returning a partial object.
 */
package com.galdatec.hatch.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class RecommendationsResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecommendationsResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content")

  private val recommendationsResponseContentDtoAdapter: JsonAdapter<RecommendationsResponseContentDto>
      = moshi.adapter(RecommendationsResponseContentDto::class.java, emptySet(), "content")

  override fun fromJson(reader: JsonReader): RecommendationsResponseDto? {
    var content: RecommendationsResponseContentDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          content = recommendationsResponseContentDtoAdapter.fromJson(reader)
          if (content == null) {
            throw Util.unexpectedNull("content", "content", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs only after endObject, so a content key absent anywhere in the object triggers
    // missingProperty here.
    return RecommendationsResponseDto(
        content =
            content
            ?: throw Util.missingProperty("content", "content", reader),
    )
  }

  override fun toJson(writer: JsonWriter, `value_`: RecommendationsResponseDto?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    recommendationsResponseContentDtoAdapter.toJson(writer, `value_`.content)
    writer.endObject()
  }

  /**
   * 48 is the length of GeneratedJsonAdapter(RecommendationsResponseDto): 21 + 26 + 1.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("RecommendationsResponseDto").append(')') }
}
