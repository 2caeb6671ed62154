/*
 * Opens the date picker on each click. It uses the view, listener, date and calendar captured at
 * construction, not the clicked view passed to onClick.
 */
package app.binding

import android.app.DatePickerDialog
import android.view.View
import java.util.Calendar
import java.util.Date

internal class OnClickDatePickerListener(
    private val view: View,
    private val listener: DatePickerDialog.OnDateSetListener,
    private val date: Date?,
    private val calendar: Calendar
) : View.OnClickListener {

    override fun onClick(v: View?) {
        showDatePicker(this.view, listener, date, calendar)
    }

}
