/*
 * Serializes any JsonElement by dispatching on its runtime type to the serializer for primitives,
 * objects or arrays. Decoding leaves the whole job to the Json decoder. The descriptor is a sealed
 * polymorphic one that lists the five element kinds, each wrapped by defer, so the other
 * serializers' descriptors are read only when first used. defer returns a SerialDescriptor that
 * resolves its producer once, lazily, and forwards most queries to the result.
 */
package json2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Class that handles serialization and deserialization of [JsonElement].
 * It can be only used with [Json] encoders and decoders.
 *
 * [JsonElement] is serialized as either [JsonPrimitive], [JsonObject] or [JsonArray],
 * each with its own serializer.
 */
@OptIn(InternalSerializationApi::class)
@PublishedApi
internal object JsonElementSerializer : KSerializer<JsonElement> {
    override val descriptor: SerialDescriptor =
        buildSerialDescriptor("kotlinx.serialization.json.JsonElement", PolymorphicKind.SEALED) {
            element("JsonPrimitive", defer { JsonPrimitiveSerializer.descriptor })
            element("JsonNull", defer { JsonNullSerializer.descriptor })
            element("JsonLiteral", defer { JsonLiteralSerializer.descriptor })
            element("JsonObject", defer { JsonObjectSerializer.descriptor })
            element("JsonArray", defer { JsonArraySerializer.descriptor })
        }

    override fun serialize(encoder: Encoder, value: JsonElement) {
        encoder.asJsonEncoder()
        // JsonLiteral extends JsonPrimitive, so literals take the first branch along with other
        // primitives.
        when (value) {
            is JsonPrimitive -> encoder.encodeSerializableValue(JsonPrimitiveSerializer, value)
            is JsonObject -> encoder.encodeSerializableValue(JsonObjectSerializer, value)
            is JsonArray -> encoder.encodeSerializableValue(JsonArraySerializer, value)
        }
    }

    override fun deserialize(decoder: Decoder): JsonElement {
        // Decoding does not use the descriptor; the Json decoder builds whichever JsonElement
        // subtype it reads.
        return decoder.asJsonDecoder().decodeJsonElement()
    }
}

/**
 * Descriptor that resolves the one returned by [producer] on first use and delegates to it.
 */
private fun defer(producer: () -> SerialDescriptor): SerialDescriptor = object : SerialDescriptor {
    // lazy uses the standard synchronized mode, so the producer runs at most once, even if several
    // threads ask for it first at the same time.
    private val lazyDescriptor = lazy(producer)
    private val resolvedDescriptor: SerialDescriptor
        get() = lazyDescriptor.value

    override val serialName: String
        get() = resolvedDescriptor.serialName
    // isInline, isNullable and annotations return fixed values without resolving, so reading them
    // never runs the producer.
    override val isInline: Boolean
        get() = false
    override val isNullable: Boolean
        get() = false
    override val annotations: List<Annotation>
        get() = emptyList()
    override val elementsCount: Int
        get() = resolvedDescriptor.elementsCount
    override val kind: SerialKind
        get() = resolvedDescriptor.kind

    override fun getElementDescriptor(index: Int): SerialDescriptor = resolvedDescriptor.getElementDescriptor(index)
    override fun getElementAnnotations(index: Int): List<Annotation> =
        resolvedDescriptor.getElementAnnotations(index)

    override fun getElementIndex(name: String): Int = resolvedDescriptor.getElementIndex(name)
    override fun getElementName(index: Int): String = resolvedDescriptor.getElementName(index)
    override fun isElementOptional(index: Int): Boolean =
        resolvedDescriptor.isElementOptional(index)
}
