package com.twilio.conversations.content

import com.twilio.util.json
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Decodes a list of content variables as a json string and never encodes.
 *
 * The list is a JSON map of string <-> JsonElement whose values are primitives.
 */
internal object ContentVariablesListAsTextSerializer : KSerializer<List<ContentTemplateVariable>> {
    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor = PrimitiveSerialDescriptor("ContentTemplateVariablesList", PrimitiveKind.STRING)

    /**
     * This serializer only decodes. Encoding always throws IllegalStateException.
     */
    override fun serialize(encoder: Encoder, value: List<ContentTemplateVariable>): Nothing {
        error("Never used")
    }

    override fun deserialize(decoder: Decoder): List<ContentTemplateVariable> {
        // The field holds JSON text, so it is parsed again. For example, {"1":"Tom"} yields ("1",
        // "Tom"). Numbers keep their text, so 5 becomes "5". A non-primitive value throws.
        return json
            .decodeFromString(JsonObject.serializer(), decoder.decodeString())
            .map { (k, v) ->
                ContentTemplateVariable(k, v.jsonPrimitive.content)
            }
    }
}
