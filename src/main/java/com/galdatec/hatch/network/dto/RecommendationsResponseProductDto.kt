/*
 * Holds the required list of recommendation items under the JSON key value.
 */
package com.galdatec.hatch.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendationsResponseProductDto(
  val value: List<RecommendationsResponseProductItemDto>,
)
