/*
 * Request body: a user id with that user's survey answers.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveySubmitRequestDto(
  val user_id: String,
  val survey_responses: List<SurveySubmitAnswerRequestDto>
)
