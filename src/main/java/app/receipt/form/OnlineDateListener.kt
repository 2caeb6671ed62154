/*
 * Date-picker callback that builds a Date from the chosen day and stores it in the online form's
 * purchaseDate.
 */
package app.receipt.form

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.util.Calendar

internal class OnlineDateListener(
    private val viewModel: OnlineReceiptViewModel
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(picker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        viewModel.purchaseDate.set(Calendar.getInstance().apply {
            // The indexed assignment calls Calendar.set(year, month, dayOfMonth); the time of day
            // stays at the current time.
            this[year, month] = dayOfMonth
        }.time)
    }

}
