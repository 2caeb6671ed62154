/*
 * Argument checks plus two helpers for Ktor byte channels. The first helper writes a chunk buffer
 * out and returns it to its pool. The second waits on a read session and hands back a readable
 * buffer.
 */
package app.channel

import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.SuspendableReadSession
import io.ktor.utils.io.core.Buffer
import io.ktor.utils.io.core.internal.ChunkBuffer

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
 * Only ChunkBuffer buffers are accepted. Any other Buffer throws UnsupportedOperationException before
 * the channel is written.
 */
suspend fun flushBuffer(channel: ByteWriteChannel, buffer: Buffer) {
    if (buffer is ChunkBuffer) {
        channel.writeFully(buffer)
        // After the write the buffer goes back to ChunkBuffer.Pool, so the caller must not use it
        // again.
        buffer.release(ChunkBuffer.Pool)
    } else throw UnsupportedOperationException("Only ChunkBuffer instance is supported.")
}

suspend fun takeBufferOrDefault(source: SuspendableReadSession, size: Int): ChunkBuffer? {
    source.await(size)
    // Asks for size bytes first; if fewer are ready it settles for a buffer holding at least one
    // byte, else null.
    return source.request(size) ?: source.request(1)
}
