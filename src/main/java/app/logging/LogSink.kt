package app.logging

/**
 * Where log lines and throwables go besides logcat (the crash reporter). Logger2 writes through
 * [write] and [writeThrowable]; an implementation such as AuthLogListener gives [log],
 * [recordThrowable] and [setUserIdentifier].
 */
interface LogSink {
    fun setUserIdentifier(identifier: String?)

    fun recordThrowable(throwable: Throwable)

    fun log(message: String)

    fun write(message: String) = log(message)

    fun writeThrowable(throwable: Throwable) = recordThrowable(throwable)
}
