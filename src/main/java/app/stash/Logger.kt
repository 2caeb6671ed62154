package app.stash

/**
 * The app's logger under the `app.stash.Logger` name that some callers use, with the parameter
 * names they pass (tag, message, throwable): every call is handed on to [Logger2].
 */
object Logger {
    fun info(tag: String?, message: String) = Logger2.logInfo(tag, message)

    fun warning(tag: String, message: String, throwable: Throwable?) =
        Logger2.logWarning(tag, message, throwable)

    fun logWarning(tag: String, message: String, throwable: Throwable?) =
        Logger2.logWarning(tag, message, throwable)

    fun logError(tag: String?, message: String, throwable: Throwable?) =
        Logger2.logError(tag, message, throwable)
}
