// Stands for com.twilio.conversations.Attributes of the Twilio Conversations SDK (not served here):
// the JSON attributes of a conversation, message, participant or user.
package com.twilio.conversations

import org.json.JSONObject

class Attributes private constructor(private val value: Any?) {
    constructor(jsonObject: JSONObject) : this(value = jsonObject)
    constructor(string: String) : this(value = string)

    /** The attributes when they are a JSON object, else null. */
    val jsonObject: JSONObject? get() = value as? JSONObject

    /** The attributes when they are a plain string, else null. */
    val string: String? get() = value as? String

    override fun toString(): String = value?.toString() ?: "null"

    companion object {
        /** Empty JSON object: what the service gives when nothing was set. */
        @JvmField
        val DEFAULT = Attributes(JSONObject())
    }
}
