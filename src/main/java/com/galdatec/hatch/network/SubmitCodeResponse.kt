/*
 * Holds a single required integer, num_points.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitCodeResponse(
    val num_points: Int
)
