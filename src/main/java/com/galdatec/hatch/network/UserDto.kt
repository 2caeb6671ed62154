/*
 * Holds a user's account data, points and fan level; gender, city, state and postal code may be
 * null.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class UserDto(
    val id: String,
    val date_created: Date,
    val redeemable_points: Int,
    val total_points: Int,
    val fan_level: String,
    val email_address: String,

    val gender_id: String?,
    val city: String?,
    val state: String?,
    val postal_code: String?,
)
