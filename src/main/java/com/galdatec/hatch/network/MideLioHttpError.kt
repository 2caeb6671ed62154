package com.galdatec.hatch.network

import com.squareup.moshi.JsonClass

/**
 * MideLio API error info.
 * @param code Http status code.
 * @param message Http status message.
 * @property body DTO with decoded message.
 */
@JsonClass(generateAdapter = true)
data class MideLioHttpError(
    val code: Int,
    val message: String,
    val body: MideLioHttpErrorDto?
)
