package app.storeformat

import android.content.Context
import app.model.Store
import app.model.StoreScheduleDb
import app.model.StoreScheduleHoursDb
import com.galdatec.hatch.R
import java.util.Calendar
import java.util.Locale

/** The texts a store is shown with: its name, and under it today's opening hours. */
object StoreFormatter {

    fun primaryText(store: Store, context: Context): String = store.name

    /** Today's hours, e.g. "9:00 AM – 9:00 PM", or that the store is closed today. */
    fun secondaryText(store: Store, context: Context): String {
        val today = todaySchedule(store)
        if (today == null || !today.storeOpen) return context.getString(R.string.network_store_closed_today)
        return context.getString(R.string.network_store_hours_today, timeText(today.open), timeText(today.close))
    }

    /** The schedule entry of today's weekday, matched by its English name or its first three letters. */
    fun todaySchedule(store: Store, now: Calendar = Calendar.getInstance()): StoreScheduleDb? {
        val dayName = now.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US) ?: return null
        return store.schedule.firstOrNull {
            it.day.equals(dayName, ignoreCase = true) || it.day.equals(dayName.take(3), ignoreCase = true)
        }
    }

    /** Minutes after midnight; an hour with the "PM" format counts from noon, 12 AM is midnight. */
    fun minuteOfDay(time: StoreScheduleHoursDb): Int {
        val hour = when {
            time.format.equals("PM", ignoreCase = true) && time.hour < 12 -> time.hour + 12
            time.format.equals("AM", ignoreCase = true) && time.hour == 12 -> 0
            else -> time.hour
        }
        return hour * 60 + time.minute
    }

    private fun timeText(time: StoreScheduleHoursDb): String =
        String.format(Locale.US, "%d:%02d %s", time.hour, time.minute, time.format).trim()
}
