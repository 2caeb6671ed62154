package formatting

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/**
 * The time of day of [timeInMillis] in the device time zone, in the US short time style, such as
 * 3:05 PM.
 */
fun formatShortTime(timeInMillis: Long): String = Instant.ofEpochMilli(timeInMillis)
    .atZone(ZoneId.systemDefault())
    .toLocalDateTime()
    .format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(Locale.US))

/**
 * [timeInMillis] in the device time zone, formatted with the DateTimeFormatter [pattern]; a pattern
 * that is invalid, or asks for a field a date-time lacks, gives an empty string.
 */
fun formatWithPattern(timeInMillis: Long, pattern: String): String = try {
    Instant.ofEpochMilli(timeInMillis)
        .atZone(ZoneId.systemDefault())
        .toLocalDateTime()
        .format(DateTimeFormatter.ofPattern(pattern))
} catch (e: Exception) {
    ""
}
