/*
 * One option as an id and value pair, both non-null strings read from JSON.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptionResponseDto(
    val id: String,
    val value: String
)
