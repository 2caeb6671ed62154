package com.galdatec.hatch.network

import com.squareup.moshi.JsonClass

/**
 * Code redemption response.
 *
 * @property id Redemption id.
 *
 * @property code_field_name Code field name.
 */
@JsonClass(generateAdapter = true)
data class CodeRedemptionResponse(
    val id: String,
    val code_field_name: String
)
