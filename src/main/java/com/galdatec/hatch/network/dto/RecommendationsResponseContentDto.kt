/*
 * Wraps the single required product object inside a recommendations response's content.
 */
package com.galdatec.hatch.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendationsResponseContentDto(
  val product: RecommendationsResponseProductDto,
)
