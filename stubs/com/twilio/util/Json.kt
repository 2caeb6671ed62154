// Stands for the SDK's shared kotlinx.serialization Json instance (com.twilio.util.json) of the
// Twilio Conversations SDK (not served here).
package com.twilio.util

import kotlinx.serialization.json.Json

val json: Json = Json {
    ignoreUnknownKeys = true
    isLenient = true
    coerceInputValues = true
}
