package app.util

import io.ktor.utils.io.t_2

suspend fun t_2.copyTo(
    dst: t_2,
    limit: Long
): Long {
    require(this !== dst)

    val bytesCopied: Long

    // When c() is non-null it is passed to dst.a, and the copy reports 0 bytes without checking
    // limit.
    val cause = c()
    if (cause != null) {
        dst.a(cause)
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
