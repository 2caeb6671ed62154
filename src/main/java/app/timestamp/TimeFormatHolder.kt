/*
 * Holds a root-locale formatter for times such as 14:05:09.123, created on first use.
 */
package app.timestamp

import java.text.SimpleDateFormat
import java.util.Locale

internal object TimeFormatHolder {
    @JvmField
    val counter = 0
    val format: SimpleDateFormat by lazy {
        SimpleDateFormat("HH:mm:ss.SSS", Locale.ROOT)
    }
}
