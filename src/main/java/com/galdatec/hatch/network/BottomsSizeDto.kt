/*
 * Pairs a required integer id with a required name.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BottomsSizeDto(
    val id: Int,
    val name: String
)
