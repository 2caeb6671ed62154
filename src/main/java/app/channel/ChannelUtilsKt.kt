package app.channel

import io.ktor.utils.io.E_2
import io.ktor.utils.io.X_2

fun checkArgument(message: String, condition: Boolean) {
    if (!condition) {
        throw IllegalArgumentException(message)
    }
}

fun checkNotNull(value: Any?) {
    checkNotNullWithMessage(value, "Argument must not be null")
}

fun checkNotNullWithMessage(value: Any?, message: String) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

/**
 * Only Bd.a_2 buffers are accepted. Any other Ad.a_2 throws UnsupportedOperationException before
 * the channel is written.
 */
suspend fun flushBuffer(channel: E_2, buffer: Ad.a_2) {
    if (buffer is Bd.a_2) {
        channel.l(buffer)
        buffer.k(Ad.c_2.a)
    } else throw UnsupportedOperationException("Only ChunkBuffer instance is supported.")
}

suspend fun takeBufferOrDefault(source: X_2, size: Int): Bd.a_2? {
    source.a(size)
    return source.b(size) ?: source.b(1)
}
