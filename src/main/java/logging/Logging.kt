package logging

import android.util.Log
import app.logging.LogTagUtils
import app.stash.Logger2
import app.stash.simpleName as classSimpleName

/**
 * The app's logger under its `logging` name: every call is handed on to [Logger2].
 */
object Logger {
    fun error(tag: String?, msg: String, throwable: Throwable?) = Logger2.logError(tag, msg, throwable)

    /**
     * Logs [msg] at an android.util.Log priority: ERROR and ASSERT as errors, WARN as a warning,
     * INFO as info and anything lower as debug.
     */
    fun log(tag: String, priority: Int, msg: String) {
        when (priority) {
            Log.ERROR, Log.ASSERT -> Logger2.logError(tag, msg, null)
            Log.WARN -> Logger2.logWarning(tag, msg, null)
            Log.INFO -> Logger2.logInfo(tag, msg)
            else -> Logger2.logDebug(tag, msg)
        }
    }
}

/** The simple name of the receiver's class, as app.stash.simpleName gives it. */
fun Any.simpleName(): String = classSimpleName()

/** The same name as [simpleName], read as a property. */
val Any.simpleName: String
    get() = classSimpleName()

/** The simple name of the class of [instance]. */
fun classNameSimple(instance: Any): String = instance.classSimpleName()

/**
 * A log tag for [instance] of at most 23 characters, by the rule of LogTagUtils.validateLogTag: the
 * class's simple name cut to its first 23 characters, or for an anonymous class the last 23
 * characters of its full name.
 */
fun logTag(instance: Any): String {
    val cls = instance::class.java
    return if (!cls.isAnonymousClass) {
        cls.simpleName.take(23)
    } else {
        cls.name.takeLast(23)
    }
}

/** Checks the log tag of the receiver through [LogTagUtils.validateLogTag]. */
fun Any.validateLogTag() = LogTagUtils.validateLogTag(this)
