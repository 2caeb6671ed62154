/*
 * Check-in request body holding user, campaign and code value, all required strings.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PerformCheckinDto(
    val user_id: String,
    val campaign_id: String,
    val code_value: String
)
