/*
 * Holds three required strings: user_id, campaign_id and code_value.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitCodeRedemptionDto(
    val user_id: String,
    val campaign_id: String,
    val code_value: String
)
