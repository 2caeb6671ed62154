/*
 * Holds one card's text, image, share link, event name and list of buttons, each mapped to a
 * snake_case JSON name and non-null.
 */
package model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardContent(
    @Json(name = "body_copy") val bodyCopy: String,
    @Json(name = "btn_group") val btnGroup: List<BtnGroup>,
    @Json(name = "image_alt_text") val imageAltText: String,
    @Json(name = "image_url") val imageUrl: String,
    @Json(name = "title_copy") val titleCopy: String,
    @Json(name = "share_url") val shareUrl: String,
    @Json(name = "event_name") val eventName: String,
)
