/*
 * Holds a latitude and longitude pair that is read and written by its Moshi-generated JSON
 * adapter.
 */
package com.galdatec.hatch.firebase.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventLocationCoordinatesDTO(
    val latitude: Double,
    val longitude: Double
)
