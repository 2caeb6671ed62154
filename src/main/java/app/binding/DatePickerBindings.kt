/*
 * Attaches a date picker dialog to a view through data binding. Focusing or clicking the view
 * opens a DatePickerDialog that starts at the bound date, or at the calendar's date when no date
 * is bound. Both listeners capture the same date and Calendar when binding happens. The dialog
 * allows dates from 1 January 1900 up to now.
 */
package app.binding

import android.app.DatePickerDialog
import android.view.View
import android.widget.DatePicker
import androidx.databinding.BindingAdapter
import app.ui.dayOfMonth
import app.ui.year
import java.util.Calendar
import java.util.Date

@BindingAdapter(
    value = ["listener", "date", "calendar"],
    requireAll = false
)
fun View.attachDatePicker(
    listener: DatePickerDialog.OnDateSetListener,
    date: Date?,
    calendar: Calendar?
) {
    // Without a bound calendar, a fresh one is taken when binding happens, so its date is the bind
    // moment, not the click moment.
    val cal = calendar ?: Calendar.getInstance()

    onFocusChangeListener = OnFocusDatePickerListener(this, listener, date, cal)
    setOnClickListener(OnClickDatePickerListener(this, listener, date, cal))
}

fun showDatePicker(
    view: View,
    listener: DatePickerDialog.OnDateSetListener,
    date: Date?,
    calendar: Calendar
) {
    // The month comes from Calendar.MONTH, which is zero-based, as DatePickerDialog expects.
    val (yea, month, day) = if (date != null) {
        val year = date.year()
        val cal = Calendar.getInstance()
        cal.time = date
        val month = cal.get(Calendar.MONTH)
        val day = date.dayOfMonth()
        Triple(year, month, day)
    } else {
        val year = calendar.time.year()
        val cal = Calendar.getInstance()
        cal.time = calendar.time
        val month = cal.get(Calendar.MONTH)
        val day = calendar.time.dayOfMonth()
        Triple(year, month, day)
    }
    val context = view.context


    val dialog = DatePickerDialog(
        context, listener, yea, month, day
    )

    val picker: DatePicker = dialog.datePicker

    val calendarMin = Calendar.getInstance()
    // This is Calendar.set(year, month, day), so the minimum is 1 January 1900 (month 0), at the
    // current time of day.
    calendarMin[1900, 0] = 1
    picker.minDate = calendarMin.time.time

    // Setting maxDate to the current instant keeps future dates from being picked.
    dialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
    dialog.show()
}
