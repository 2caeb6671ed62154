package com.galdatec.hatch.network

import com.squareup.moshi.JsonClass

/**
 * MideLio API error info DTO.
 */
@JsonClass(generateAdapter = true)
data class MideLioHttpErrorDto(
    val error: String,
    val message: String
)
