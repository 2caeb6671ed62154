// Stands for com.twilio.conversations.content.ContentData of the Twilio Conversations SDK (not
// served here): one variant of a content template, by its type ("twilio/text", "twilio/media", ...).
package com.twilio.conversations.content

import com.twilio.util.json
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

sealed class ContentData {
    /** The variant's JSON as it came. */
    abstract val rawData: String

    data class Text(val body: String, override val rawData: String) : ContentData()

    data class Media(val body: String?, val media: List<String>, override val rawData: String) : ContentData()

    data class Location(
        val latitude: Double,
        val longitude: Double,
        val label: String?,
        override val rawData: String,
    ) : ContentData()

    data class QuickReply(val body: String, val replies: List<Action>, override val rawData: String) : ContentData()

    data class CallToAction(val body: String, val actions: List<Action>, override val rawData: String) : ContentData()

    data class Other(override val rawData: String) : ContentData()

    /** A button of a template; its type picks the subtype (see ContentActionSerializer). */
    @Serializable(with = ContentActionSerializer::class)
    sealed class Action {
        abstract val raw: String

        @Serializable
        data class Url(val title: String, val url: String, @Transient override val raw: String = "") : Action()

        @Serializable
        data class Phone(val title: String, val phone: String, @Transient override val raw: String = "") : Action()

        @Serializable
        data class Reply(val title: String, val id: String? = null, @Transient override val raw: String = "") : Action()

        data class Other(override val raw: String) : Action()
    }
}

/** Reads one variant of the given type; an unknown type, or one that does not read, gives Other. */
internal fun JsonObject.toContentData(type: String): ContentData {
    val raw = toString()
    fun text(key: String) = get(key)?.jsonPrimitive?.contentOrNull
    fun actions() = get("actions")?.jsonArray?.map { json.decodeFromJsonElement<ContentData.Action>(it) } ?: emptyList()
    return runCatching {
        when (type) {
            "twilio/text" -> ContentData.Text(text("body")!!, raw)
            "twilio/media" -> ContentData.Media(text("body"), get("media")?.jsonArray?.map { it.jsonPrimitive.content } ?: emptyList(), raw)
            "twilio/location" -> ContentData.Location(
                get("latitude")!!.jsonPrimitive.doubleOrNull!!,
                get("longitude")!!.jsonPrimitive.doubleOrNull!!,
                text("label"),
                raw,
            )
            "twilio/quick-reply" -> ContentData.QuickReply(text("body")!!, actions(), raw)
            "twilio/call-to-action" -> ContentData.CallToAction(text("body")!!, actions(), raw)
            else -> ContentData.Other(raw)
        }
    }.getOrElse { ContentData.Other(raw) }
}
