package receipt

import java.text.SimpleDateFormat

/**
 * The receipts' date format ("MM/dd/yy", US) in the zone app.di10.DateFormatDefinitions gives it.
 */
class DateFormatter(val format: SimpleDateFormat)
