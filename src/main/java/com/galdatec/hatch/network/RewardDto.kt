/*
 * Holds one reward record whose property names are exactly its JSON keys. Seven properties are
 * non-null and must be present in every parsed object. The rest accept a missing key or a JSON
 * null.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi finds RewardDtoJsonAdapter by its class name, so that
 * adapter's key list must follow these properties.
 */
@JsonClass(generateAdapter = true)
data class RewardDto(
    val id: String,
    val title: String,
    val description: String,
    val current_quantity: Int?,
    val num_points: Int,
    val date_start: Long?,
    val date_end: Long?,
    val date_end_redeemable: Long?,
    val is_enabled: Int,
    val category_id: Int?,
    val group_id: Int?,
    val no_end_date: Int?,
    val total_quantity: Int?,
    val max_select_quantity: Int?,
    val max_per_user: Int?,
    val is_shipping_required: Int?,
    val is_phone_number_required: Int?,
    val is_min_age_required: Int?,
    val min_age: Int?,
    val is_digital_download: Int?,
    val sweepstake_winners: Int?,
    val extra_data: Map<String, String>?,
    val show_as_locked: Int?,
    val featured_order_num: String?,
    val total_coupons: Int?,
    val remaining_coupons: Int?,
    val image: String,
    val additional_images: List<String>,
    val color: String?,
    val size: String?,
    val reward_terms: String?,
    val min_tier_id: Int?,
    val freq_cap: Int?,
    val freq_period_id: Int?,
    val freq_period_name: String?
)
