/*
 * Builds a suspend lambda that, when run in a coroutine scope, turns a byte channel into a lazily
 * decoded sequence of elements.
 */
package app.json

import app.serial.lookupSerializer
import app.typeinfo.elementTypeInfo
import app.typeinfo.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeToSequence

@OptIn(ExperimentalSerializationApi::class)
public fun jsonStreamSequence(
    content: ByteReadChannel,
    typeInfo: TypeInfo,
    json: Json
): suspend CoroutineScope.() -> Sequence<Any?> = {
    val inputStream = content.toInputStream()
    val serializer = lookupSerializer(json.serializersModule, elementTypeInfo(typeInfo))
    // Detects whether the stream is a JSON array or whitespace separated values.
    json.decodeToSequence(inputStream, serializer)
}
