/*
 * Wraps a single required card under the JSON key card_content.
 */
package model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoContentSource(
    @Json(name = "card_content") val cardContent: CardContent
)
