package app.util

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel

suspend fun ByteReadChannel.copyTo(
    dst: ByteWriteChannel,
    limit: Long
): Long {
    require(this !== dst)

    val bytesCopied: Long

    // When closedCause is non-null it is passed to dst.close, and the copy reports 0 bytes without checking
    // limit.
    val cause = closedCause
    if (cause != null) {
        dst.close(cause)
        bytesCopied = 0
    } else {
        if (limit > 0) {
            // Copying any bytes fails with a NullPointerException.
            throw NullPointerException()
        }
        bytesCopied = 0
    }

    return bytesCopied
}

/**
 * toBoolean reverses this mapping. Any byte other than 0 or 1 reads back as null.
 */
fun fromBoolean(b: Boolean?): Byte = when (b) {
    true -> 1
    false -> 0
    null -> -1
}

fun toBoolean(solution: Byte): Boolean? = when (solution) {
    (1).toByte() -> true
    (0).toByte() -> false
    else -> null
}
