/*
 * Activity categories; each constant's @Json name is the exact string Moshi's enum handling reads
 * and writes, e.g. "Code Redemption" for CODE_REDEMPTION.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = false leaves this enum to Moshi's standard enum adapter.
 */
@JsonClass(generateAdapter = false)
enum class ActivityType(val value: String) {
    @Json(name = "Facebook") FACEBOOK("Facebook"),
    @Json(name = "Merchandise") MERCHANDISE("Merchandise"),
    @Json(name = "Music") MUSIC("Music"),
    @Json(name = "Tickets") TICKETS("Tickets"),
    @Json(name = "Twitter") TWITTER("Twitter"),
    @Json(name = "Your Site") YOUR_SITE("Your Site"),
    @Json(name = "Check-In") CHECK_IN("Check-In"),
    @Json(name = "Code Redemption") CODE_REDEMPTION("Code Redemption"),
    @Json(name = "Video") VIDEO("Video");
}
