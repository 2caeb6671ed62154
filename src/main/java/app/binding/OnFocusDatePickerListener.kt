/*
 * Opens the date picker when the view gains focus, and records a validation analytics event when
 * it loses focus.
 */
package app.binding

import android.app.DatePickerDialog
import android.view.View
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import java.util.Calendar
import java.util.Date

internal class OnFocusDatePickerListener(
    private val view: View,
    private val listener: DatePickerDialog.OnDateSetListener,
    private val date: Date?,
    private val calendar: Calendar
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            showDatePicker(this.view, listener, date, calendar)
        } else {
            // The event label is a fixed string, so every view using this listener reports the
            // same field name.
            Analytics.trackEvent(AnalyticsEvent.ValidationEvent("in store date of purchase"))
        }
    }

}
