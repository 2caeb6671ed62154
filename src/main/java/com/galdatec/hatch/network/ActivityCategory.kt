/*
 * Lists the activity categories; each JSON name and value string match exactly, e.g. "Share" for
 * SHARE.
 */
package com.galdatec.hatch.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ActivityCategory(val value: String) {
  @Json(name = "Share") SHARE("Share"),
  @Json(name = "Socialize") SOCIALIZE("Socialize"),
  @Json(name = "Interact") INTERACT("Interact"),
  @Json(name = "Buy") BUY("Buy")
}
