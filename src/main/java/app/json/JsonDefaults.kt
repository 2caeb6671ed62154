/*
 * Holds one shared Json setup that writes default values and parses loosely.
 */
package app.json

import kotlinx.serialization.json.Json

object JsonDefaults {
	val marker: Int = 0

	val json = Json {
		encodeDefaults = true
		isLenient = true
		allowSpecialFloatingPointValues = true
		allowStructuredMapKeys = true
	}
}
