/*
 * Decodes a JSON object of variants into a map keyed by variant name, turning each value into
 * ContentData through toContentData; encoding throws, so this serializer is only used for reading.
 */
package com.twilio.conversations.content

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal object ContentVariantsSerializer : KSerializer<Map<String, ContentData>> {
    // Self-describing via JSON Map.
    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor = JsonObject.serializer().descriptor

    /**
     * Each value must itself be a JSON object or jsonObject throws; the variant key is handed to
     * toContentData along with its object.
     */
    override fun deserialize(decoder: Decoder) =
        decoder.decodeSerializableValue(JsonObject.serializer())
            .map { (k, v) ->
                k to v.jsonObject.toContentData(k)
            }
            .toMap()

    override fun serialize(encoder: Encoder, value: Map<String, ContentData>): Nothing {
        error("Never used")
    }

}
