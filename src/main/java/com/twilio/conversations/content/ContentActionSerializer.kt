/*
 * Decodes a content action from JSON by reading its "type" field and picking an Action subtype,
 * then storing the whole source object's text in raw. Decoding is the only supported direction,
 * and serialize throws.
 */
package com.twilio.conversations.content

import com.twilio.util.json
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonPrimitive

public object ContentActionSerializer : KSerializer<ContentData.Action> {
    /**
     * The descriptor is a plain JSON object because the fields differ by action type.
     */
    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

    override fun deserialize(decoder: Decoder): ContentData.Action {
        val jsonObject = decoder.decodeSerializableValue(JsonObject.serializer())
        // A missing or JSON null type, or any unlisted value, yields Other. A type that is an
        // object or array makes jsonPrimitive throw.
        return when (jsonObject["type"]?.jsonPrimitive?.contentOrNull) {
            "URL" -> {
                // Decodes with the shared json instance, then copies in the original object text
                // so the exact source stays available.
                json.decodeFromJsonElement<ContentData.Action.Url>(jsonObject).copy(raw = jsonObject.toString())
            }
            "PHONE_NUMBER" -> {
                json.decodeFromJsonElement<ContentData.Action.Phone>(jsonObject).copy(raw = jsonObject.toString())
            }
            "QUICK_REPLY" -> {
                json.decodeFromJsonElement<ContentData.Action.Reply>(jsonObject).copy(raw = jsonObject.toString())
            }
            else -> ContentData.Action.Other(jsonObject.toString())
        }
    }

    /**
     * Every call throws IllegalStateException through error.
     */
    override fun serialize(encoder: Encoder, value: ContentData.Action): Nothing {
        error("Never used")
    }
}
