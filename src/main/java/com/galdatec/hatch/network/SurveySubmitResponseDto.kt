/*
 * Submit response: activity id, name, and an integer point count.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveySubmitResponseDto(
  val activity_id: String,
  val name: String,
  val num_points: Int
)
