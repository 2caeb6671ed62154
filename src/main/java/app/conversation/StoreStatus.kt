package app.conversation

import app.model.Store
import app.storeformat.StoreFormatter
import java.util.Calendar

/**
 * Whether the store is open now by today's schedule entry. A closing time not after the opening
 * time closes after midnight (equal times: open all day).
 */
fun Store.isOpen(): Boolean {
    val now = Calendar.getInstance()
    val today = StoreFormatter.todaySchedule(this, now) ?: return false
    if (!today.storeOpen) return false
    val minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
    val open = StoreFormatter.minuteOfDay(today.open)
    val close = StoreFormatter.minuteOfDay(today.close)
    return if (open < close) minute in open until close else minute >= open || minute < close
}

/**
 * The store data the app keeps (app.model.Store, filled from the stores feed by StoreDbMapper) has
 * no curbside pickup field, so no store is shown as offering it.
 */
val Store.isCurbsideAvailable: Boolean get() = false
