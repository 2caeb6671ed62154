/*
 * Holds one button of a card. Each field is non-null and maps to the snake_case JSON name shown.
 */
package model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BtnGroup(
    @Json(name = "data") val data: String,
    @Json(name = "id") val id: Int,
    @Json(name = "style") val style: String,
    @Json(name = "title") val title: String,
    @Json(name = "type") val type: String,
    @Json(name = "event_name") val eventName: String
)
