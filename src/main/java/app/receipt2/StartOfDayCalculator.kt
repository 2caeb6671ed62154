package app.receipt2

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class StartOfDayCalculator(
    val timeZone: TimeZone,
) {
    // Midnight of the date's calendar day, taken in [timeZone], as epoch seconds.
    fun startOfDayEpochSeconds(date: Date): Long {
        // Calendar.getInstance keeps the current milliseconds; the division by 1000 below drops
        // them.
        val cal: Calendar = Calendar.getInstance()
        // Year, month and day are read in the default zone.
        val from = Calendar.getInstance()
        from.time = date
        cal[from[Calendar.YEAR], from[Calendar.MONTH], from[Calendar.DAY_OF_MONTH], 0, 0] = 0
        // Set after the fields, so they are interpreted in timeZone.
        cal.timeZone = this.timeZone
        return cal.time.time / 1000L
    }
}
