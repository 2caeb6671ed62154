/*
 * Keeps the text of a TextInputEditText shaped as a slash-separated date and passes every
 * rewritten value to onChange. The class does not attach watcher to input itself, so nothing
 * happens until watcher is registered there. On each change, onTextChanged trims the text to ten
 * characters and handles the separator at lengths 2 and 5. It then writes the result back, moves
 * the cursor to the end and reports the new text.
 */
package app.listeners2

import android.text.Editable
import android.text.TextWatcher
import app.text.HashUtils
import com.google.android.material.textfield.TextInputEditText

class DateInputFormatter(val input: TextInputEditText, private val onChange: (String?) -> Any?) {
    val watcher = DateTextWatcher()

    inner class DateTextWatcher : TextWatcher {
        // Set just before setText so that the nested onTextChanged fired by that same setText
        // returns at once instead of formatting again and recursing.
        var suppressChange = false
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val len = input.text?.length ?: 0
            if (suppressChange) {
                suppressChange = false
                return
            }

            // Text longer than ten characters is cut to its first ten, for example "12/05/19990"
            // becomes "12/05/1999".
            var date = if (len >= 10) {
                input.text.toString().substring(0, 10)
            } else {
                input.text.toString()
            }
            // Typing the second digit, for example "1" then "2", gives start 1 and before 0, so
            // "12" becomes "12/". Other edits that leave two characters, such as deleting the
            // slash (start 2), go through HashUtils.insertDateSeparator instead.
            if (date.length == 2) {
                if (before <= 2 && start < 2) {
                    date += "/"
                } else {
                    date =
                        HashUtils.insertDateSeparator(date)
                }
            }
            if (date.length == 5) {
                if (before <= 5 && start < 5) {
                    date += "/"
                } else {
                    date =
                        HashUtils.insertDateSeparator(date)
                }
            }
            // setText notifies the watchers again, so the flag has to be raised before the call,
            // not after it.
            suppressChange = true
            input.setText(date)
            // setText replaces the whole text, so the cursor is put back at the end to let typing
            // keep appending.
            input.setSelection(input.text?.length ?: 0)
            onChange(input.text?.toString())
        }
    }
}
