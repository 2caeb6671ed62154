/*
 * Date-picker callback that turns the chosen day into a Date, writes it to the in-store form's
 * purchaseDate and clears its date error.
 */
package app.receipt.form

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.util.Calendar

internal class FormDateListener(
    private val viewModel: InStoreReceiptViewModel
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(picker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        // Calendar.set takes the picker's zero-based month unchanged; hour, minute and second keep
        // the current time from getInstance.
        calendar.set(year, month, dayOfMonth)
        viewModel.purchaseDate.set(calendar.time)
        // This runs after set() has already fired the purchaseDate callback, so the flag ends
        // false whatever that callback decided.
        viewModel.dateError.set(false)
    }
}
