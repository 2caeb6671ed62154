package receipt

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The receipts' date format ("MM/dd/yy", US) in the zone app.di10.DateFormatDefinitions gives it.
 */
class DateFormatter(val format: SimpleDateFormat) {

    /**
     * The date a receipt prints as [text], read with [format]; null when there is no text or it
     * does not read as such a date (the receipt parsers then keep collecting candidates).
     */
    fun parseDate(text: String?): Date? {
        if (text == null) return null
        return try {
            format.parse(text)
        } catch (e: ParseException) {
            null
        }
    }
}
