/*
 * Holds one redeemed reward as JSON data; digital_download alone may be null, and every other
 * field is required.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RedeemedRewardDto(
        val reward_id: String,
        val category_id: String,
        val quantity: Int,
        val total_points_redeemed: Int,
        val date_created: Long,
        val reward_title: String,
        val digital_download: String?,
        val image: String
)
