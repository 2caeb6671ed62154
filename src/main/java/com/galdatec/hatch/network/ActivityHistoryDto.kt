/*
 * One awarded activity record; every field is required except extra_data, which may be null.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivityHistoryDto(
    val activity_id: String,
    val name: String,
    val num_points: Int,
    val date_awarded: Long,
    val date_created: Long,
    val extra_data: Map<String, String>?
)
