/*
 * Pairs a reward category id with its name; both are required.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardCategoryDto(
        val id: String,
        val name: String,
)
