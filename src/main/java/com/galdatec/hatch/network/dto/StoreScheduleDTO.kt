/*
 * Holds one schedule entry: day and store_open strings plus open and close StoreScheduleHoursDTO
 * values.
 */
package com.galdatec.hatch.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreScheduleDTO(
    val day: String,
    val open: StoreScheduleHoursDTO,
    val close: StoreScheduleHoursDTO,
    val store_open: String,
)
