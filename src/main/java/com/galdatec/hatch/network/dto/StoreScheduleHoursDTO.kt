/*
 * Holds one time value as three strings: hour, minute and format.
 */
package com.galdatec.hatch.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreScheduleHoursDTO(
    val hour: String,
    val minute: String,
    val format: String,
)
