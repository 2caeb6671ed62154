/*
 * Adds two Throwable helpers: one records a suppressed exception through the standard library's
 * internal platform hook, skipping self-suppression, and one renders a stack trace as text.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.recursive

import java.io.PrintWriter
import java.io.StringWriter
import kotlin.internal.IMPLEMENTATIONS

public fun Throwable.addSuppressed(exception: Throwable) {
    if (this !== exception) {
        IMPLEMENTATIONS.addSuppressed(this, exception)
    }
}

public inline fun Throwable.stackTraceToString(): String {
    val sw = StringWriter()
    val pw = PrintWriter(sw)
    this.printStackTrace(pw)
    // Flushing before reading moves buffered output into the StringWriter.
    pw.flush()
    return sw.toString()
}
