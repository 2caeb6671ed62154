/*
 * Turns a millisecond timestamp into a GMTDate by reading the fields of a Calendar set to the GMT
 * zone.
 */
package app.time

import java.time.DayOfWeek
import java.time.Month

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

val gmtZone: TimeZone = TimeZone.getTimeZone("GMT")

/**
 * A null timestamp leaves the calendar at the current time.
 */
fun fromTimestamp(timestamp: Long?): GMTDate = Calendar.getInstance(gmtZone, Locale.ROOT).also {
  if (timestamp != null) {
    it.setTimeInMillis(timestamp)
  }
}.let { localDate ->
  val zoneOffset = localDate[Calendar.ZONE_OFFSET]
  val dstOffset = localDate[Calendar.DST_OFFSET]
  // Both offsets are zero for GMT, so the stored timestamp equals the calendar's milliseconds.
  val timezoneOffsetDiff: Long = zoneOffset + dstOffset.toLong()
  // Calendar numbers days Sunday=1 to Saturday=7. Adding 5 mod 7 maps Sunday to (1+5)%7=6, which
  // is SUNDAY, and Monday to 0, which is MONDAY. Calendar.MONTH is already zero-based.
  GMTDate(
    localDate.get(Calendar.SECOND),
    localDate.get(Calendar.MINUTE),
    localDate.get(Calendar.HOUR_OF_DAY),
    DayOfWeek.values()[(localDate.get(Calendar.DAY_OF_WEEK) + 5) % 7],
    localDate.get(Calendar.DAY_OF_MONTH),
    localDate.get(Calendar.DAY_OF_YEAR),
    Month.values()[(localDate.get(Calendar.MONTH))],
    localDate.get(Calendar.YEAR),
    localDate.timeInMillis + timezoneOffsetDiff
  )
}
