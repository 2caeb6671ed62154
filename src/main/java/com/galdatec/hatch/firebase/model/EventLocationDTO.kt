/*
 * Describes an event location: its ids and names, its start and end times as strings, its
 * coordinates, and its check-in settings for the notification pause hours and two geofence radii,
 * each radius with its own notification and button text. The text fields default to an empty
 * string, so the JSON may omit them, while every other field is required.
 */
package com.galdatec.hatch.firebase.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventLocationDTO(
    val id: String,
    val name: String,
    val event_name: String,
    val event_campaign_id: Int,
    val start_date_time: String,
    val end_date_time: String,
    val coordinates: EventLocationCoordinatesDTO,
    val checkin_default_button_text: String = "",
    val checkin_notification_pause_period_hours: Int,
    val checkin_nearby_geofence_radius_meters: Int,
    val checkin_nearby_notification_text: String = "",
    val checkin_nearby_button_text: String = "",
    val checkin_event_geofence_radius_meters: Int,
    val checkin_event_notification_text: String = "",
    val checkin_event_button_text: String = ""
)
