/*
 * Holds one survey answer: an id paired with its string value.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveySubmitAnswerRequestDto (val id: String, val value: String)
