package app.ui

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Text for the counts and dates that the bindings show: points, item totals, a purchase date.
 */
object DurationFormatter {

    /**
     * [number] with US digit grouping, such as 12,500. With [compact], 1,000 and more is shortened
     * to thousands (12.5K) and 1,000,000 and more to millions (1.2M).
     */
    @JvmStatic
    fun format(number: Int, compact: Boolean): String {
        val abs = Math.abs(number.toLong())
        if (compact && abs >= 1_000) {
            val short = NumberFormat.getNumberInstance(Locale.US).apply { maximumFractionDigits = 1 }
            return if (abs >= 1_000_000) {
                short.format(number / 1_000_000.0) + "M"
            } else {
                short.format(number / 1_000.0) + "K"
            }
        }
        return NumberFormat.getIntegerInstance(Locale.US).format(number)
    }

    /** [date] as month/day/year, such as 03/07/2024; null for no date. */
    @JvmStatic
    fun format(date: Date?): String? {
        if (date == null) return null
        return SimpleDateFormat("MM/dd/yyyy", Locale.US).format(date)
    }
}
