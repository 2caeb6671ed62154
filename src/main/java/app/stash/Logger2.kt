package app.stash

import app.logging.LogSink
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Logger that writes to the NewRelic log instrumentation and to the injected [LogSink].
 */
@Instrumented
object Logger2 : KoinComponent {
    /**
     * Resolved from Koin on first use, so a LogSink must be registered before any log call is
     * made.
     */
    private val logSink by inject<LogSink>()

    fun logDebug(tag: String, msg: String = "") {
    }

    fun logInfo(tag: String?, msg: String) {

    }

    /** Logs [msg] at an android.util.Log priority, as logging.Logger.log does (4 is INFO). */
    fun log(tag: String, priority: Int, msg: String) = logging.Logger.log(tag, priority, msg)

    /**
     * Logs an error message with a stack trace and additional information from [throwable] instance
     *
     * @param tag the tag representing the message source
     * @param msg the message to be logged
     * @param throwable the throwable containing additional error info
     */
    fun logError(tag: String?, msg: String, throwable: Throwable?) {
        LogInstrumentation.e(tag, msg, throwable)
        // The sink receives the throwable's toString, then msg, then the throwable itself. With a
        // null throwable only msg reaches the sink.
        logMessage(tag, throwable?.toString())
        logMessage(tag, msg)
        throwable?.let { logSink.writeThrowable(it) }
    }

    /** Logs an error the way [logError] does; PlaceLookup calls it under this name. */
    fun error(tag: String?, msg: String, throwable: Throwable?) = logError(tag, msg, throwable)

    /** Logs an error message with no tag or throwable, the way [logError] does (the search mappers). */
    fun e(msg: String) = logError(null, msg, null)

    /**
     * Logs the message.
     *
     * @param tag the tag representing the message source
     * @param message the message to be logged; nothing is logged when it is null
     */
    fun logMessage(tag: String?, message: String?) {
        // A null message writes nothing, but a null tag is still written, giving "null - message".
        message?.let { logSink.write("$tag - $it") }
    }

    /**
     * Logs a warning message with additional information from [throwable] instance.
     *
     * @param tag the tag representing the message source
     * @param msg the message to be logged
     * @param throwable the throwable containing additional error info
     */
    fun logWarning(tag: String, msg: String, throwable: Throwable?) {
        LogInstrumentation.w(tag, msg, throwable)
        logMessage(tag, throwable?.toString())
        logMessage(tag, msg)
        throwable?.let { logSink.writeThrowable(it) }
    }
}
