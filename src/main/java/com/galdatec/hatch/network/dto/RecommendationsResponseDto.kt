/*
 * Top-level recommendations response holding one required content object with the nested product.
 */
package com.galdatec.hatch.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendationsResponseDto(
  val content: RecommendationsResponseContentDto,
)
