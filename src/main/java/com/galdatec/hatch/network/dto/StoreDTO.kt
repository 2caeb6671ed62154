/*
 * Holds one store's location and contact data read from JSON; only locator_id, latitude and
 * longitude are required, coordinates are strings, and every other field defaults to empty.
 */
package com.galdatec.hatch.network.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreDTO(
    val locator_id: String,
    val latitude: String,
    val longitude: String,
    val postal_code: String = "",
    val city: String = "",
    val country: String = "",
    val address_region: String = "",
    val mobile_phone: String = "",
    val name: String = "",
    val street_address: String = "",
    val schedule: List<StoreScheduleDTO> = emptyList(),
)
