/*
 * A tag pairing a required name with a required numeric id.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivityTagDto(
    val tag_name: String,
    val tag_id: Long
)
