/*
 * Converts RecommendationsResponseContentDto to and from a JSON object with one key, product. The
 * product value is read and written by the product adapter that Moshi supplies. fromJson ignores
 * other keys and fails if product is null or absent. toJson writes the single key back.
 */
package com.galdatec.hatch.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class RecommendationsResponseContentDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecommendationsResponseContentDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("product")

  /**
   * This adapter is resolved from moshi when the adapter is constructed; the nested object's own
   * key checks happen inside it.
   */
  private val recommendationsResponseProductDtoAdapter: JsonAdapter<RecommendationsResponseProductDto>
      = moshi.adapter(RecommendationsResponseProductDto::class.java, emptySet(), "product")

  override fun fromJson(reader: JsonReader): RecommendationsResponseContentDto? {
    var product: RecommendationsResponseProductDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          product = recommendationsResponseProductDtoAdapter.fromJson(reader)
          if (product == null) {
            throw Util.unexpectedNull("product", "product", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs after endObject, so a product key that was absent anywhere in the object triggers
    // missingProperty here.
    return RecommendationsResponseContentDto(
        product =
            product
            ?: throw Util.missingProperty("product", "product", reader),
    )
  }

  override fun toJson(writer: JsonWriter, `value_`: RecommendationsResponseContentDto?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product")
    recommendationsResponseProductDtoAdapter.toJson(writer, `value_`.product)
    writer.endObject()
  }

  /**
   * 55 is the length of GeneratedJsonAdapter(RecommendationsResponseContentDto): 21 + 33 + 1.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("RecommendationsResponseContentDto").append(')') }
}
