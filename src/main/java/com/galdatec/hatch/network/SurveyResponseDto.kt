/*
 * Holds a survey's id, title and its list of question entries.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyResponseDto(
    val id: String,
    val title: String,
    val questions: List<QuestionResponseDto>
)
