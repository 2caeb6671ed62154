package hours

import android.content.Context
import app.R
import app.conversation.isOpen
import app.model.Store
import app.model.StoreScheduleHoursDb
import app.storeformat.StoreFormatter
import java.util.Locale

/**
 * The opening-hours texts of a store row and of the store details, from the store's weekly
 * schedule (today's entry as StoreFormatter finds it).
 */
object StoreHoursFormatter {

    /**
     * When an open store closes today ("Closes at 9:00 PM"), when a closed one opens today
     * ("Opens at 10:00 AM"), or that it is closed today.
     */
    fun closesAt(store: Store, context: Context): String {
        val today = StoreFormatter.todaySchedule(store)
        if (today == null || !today.storeOpen) return context.getString(R.string.network_store_closed_today)
        return if (store.isOpen()) {
            context.getString(R.string.stores_closes_at, timeText(today.close))
        } else {
            context.getString(R.string.stores_opens_at, timeText(today.open))
        }
    }

    /** Whether the store is open now: "Open now" or "Closed". */
    fun status(store: Store, context: Context): String =
        context.getString(if (store.isOpen()) R.string.stores_status_open else R.string.stores_status_closed)

    /** One line per day of the schedule, in its order: "Monday: 9:00 AM – 9:00 PM", or "Monday: closed". */
    fun workingHours(store: Store): ArrayList<String> =
        store.schedule.mapTo(ArrayList()) { day ->
            if (day.storeOpen) "${day.day}: ${timeText(day.open)} – ${timeText(day.close)}" else "${day.day}: closed"
        }

    private fun timeText(time: StoreScheduleHoursDb): String =
        String.format(Locale.US, "%d:%02d %s", time.hour, time.minute, time.format).trim()
}
