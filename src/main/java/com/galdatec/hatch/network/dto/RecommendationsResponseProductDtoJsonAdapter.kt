/*
 * Converts RecommendationsResponseProductDto to and from a JSON object whose value key holds an
 * array of recommendation items. Moshi builds a list adapter for the item type, so each element
 * goes through that item's own adapter. Other keys are skipped, and a null or missing array raises
 * an error.
 */
package com.galdatec.hatch.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class RecommendationsResponseProductDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecommendationsResponseProductDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  /**
   * Types.newParameterizedType keeps the element type of
   * List<RecommendationsResponseProductItemDto>, which a plain List::class lookup would lose.
   */
  private val listOfRecommendationsResponseProductItemDtoAdapter:
      JsonAdapter<List<RecommendationsResponseProductItemDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RecommendationsResponseProductItemDto::class.java), emptySet(), "value")

  override fun fromJson(reader: JsonReader): RecommendationsResponseProductDto? {
    var value_: List<RecommendationsResponseProductItemDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          value_ = listOfRecommendationsResponseProductItemDtoAdapter.fromJson(reader)
          // An empty array gives an empty list and passes; only a JSON null fails here.
          if (value_ == null) {
            throw Util.unexpectedNull("value__", "value", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RecommendationsResponseProductDto(
        value =
            value_
            ?: throw Util.missingProperty("value__", "value", reader),
    )
  }

  override fun toJson(writer: JsonWriter, `value_`: RecommendationsResponseProductDto?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    listOfRecommendationsResponseProductItemDtoAdapter.toJson(writer, `value_`.value)
    writer.endObject()
  }

  /**
   * 55 is the length of GeneratedJsonAdapter(RecommendationsResponseProductDto): 21 + 33 + 1.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("RecommendationsResponseProductDto").append(')') }
}
