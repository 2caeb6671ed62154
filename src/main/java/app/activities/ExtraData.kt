package app.activities

import org.json.JSONObject

/**
 * An activity's extraData (a JSON scalar of the GraphQL API) as a map of its entries: a JSON object
 * as read, or a JSON object written in a string; anything else has no entries.
 */
internal fun Any?.toExtraDataMap(): Map<String, Any?> = when (this) {
    is Map<*, *> -> entries.associate { it.key.toString() to it.value }
    is String -> runCatching { JSONObject(this) }.getOrNull()
        ?.let { json -> json.keys().asSequence().associateWith { json.opt(it) } } ?: emptyMap()
    else -> emptyMap()
}
