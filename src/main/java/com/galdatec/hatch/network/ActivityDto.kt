/*
 * Holds one activity record whose snake_case property names are its JSON keys. Eight properties
 * are non-null and must appear non-null in the JSON (id, name, title, description, num_points,
 * image, public_title, activity_tags); every nullable one may be left out or sent as null.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivityDto(
  val id: String,
  val name: String,
  val title: String,
  val description: String,
  val num_points: Int,
  val image: String,
  val category_id: Int?,
  val category_name: ActivityCategory?,
  val type_id: Int?,
  val type_name: ActivityType?,
  val activity_channel_id: String?,
  val activity_channel_name: String?,
  val freq_cap: Int?,
  val freq_period_id: Int?,
  val freq_period_name: String?,
  val freq_num_required_attempts: Int?,
  val redirect_url: String?,
  val points_on_click: Boolean?,
  val action_tags: String?,
  val extra_data: Map<String, String>?,
  val public_title: String,
  val public_description: String?,
  val date_start: Long?,
  val date_end: Long?,
  val min_tier_id: String?,
  val show_as_locked_by_tier: Boolean?,
  val activity_tags: List<ActivityTagDto>
)
