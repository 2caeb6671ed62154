/*
 * Date and time helpers. Epoch milliseconds are converted through the device's default time zone
 * into formatted local date-time text, and Date values are read through a Calendar to get single
 * fields.
 */
package app.ui

import app.stash.simpleName
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Always uses the US locale's short time style, whatever the device language is.
 */
fun formatShortTime(timeInMillis: Long): String = Instant.ofEpochMilli(timeInMillis)
    .atZone(ZoneId.systemDefault())
    .toLocalDateTime()
    .format(
        DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(Locale.US)
    )

fun Long.formatWithPattern(pattern: String): String {
    // An invalid pattern makes ofPattern throw. The error is then logged and an empty string is
    // returned instead.
    return try {
        Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalDateTime().format(
            DateTimeFormatter.ofPattern(pattern)
        )
    } catch (e: Exception) {
        LogInstrumentation.e(
            this.simpleName(),
            "Long.getTimeInFormat(format: String) received invalid format -> $pattern",
            e
        )
        ""
    }
}

/**
 * Calendar.getInstance uses the default time zone, so the day can differ from the UTC day near
 * midnight.
 */
fun Date.dayOfMonth() = Calendar.getInstance().apply {
    time = this@dayOfMonth
}.get(Calendar.DAY_OF_MONTH)

fun Date.year() = Calendar.getInstance().apply {
    time = this@year
}.get(Calendar.YEAR)
