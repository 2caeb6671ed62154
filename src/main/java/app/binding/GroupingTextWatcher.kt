/*
 * Reformats an EditText's text after each edit while it has focus, inserting one delimiter after a
 * fixed number of characters. For country code "US" the delimiter is a hyphen after five
 * characters; for any other code it is a space after three.
 */
package app.binding

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

internal class GroupingTextWatcher(
    private val editText: EditText,
    private val countryCode: String
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val s = editable.toString().trim()
        if (editText.hasFocus()) {
            val sb = StringBuilder()
            // The loop strips the other scheme's delimiter, not this one's. For US, spaces are
            // removed and hyphens are kept; otherwise, hyphens are removed and spaces are kept.
            for (c in s.toCharArray()) {
                if (countryCode == "US") {
                    if (c != ' ') {
                        sb.append(c)
                    }
                } else {
                    if (c != '-') {
                        sb.append(c)
                    }
                }
            }
            var output = sb.toString()
            val delimiter = if (countryCode == "US") "-" else " "
            val maxLength = if (countryCode == "US") 5 else 3

            // For example, with US the input 123456 has no hyphen and is longer than 5, so it
            // becomes 12345-6. With another code, ABC12 becomes ABC 12. Text that already holds
            // the delimiter keeps it where the user put it.
            if (!output.contains(delimiter) && output.length > maxLength) {
                val sb1 = StringBuilder(output)
                sb1.insert(maxLength, delimiter)
                output = sb1.toString()
            }
            // Reformatting runs only while the field has focus, so focus is cleared before setText
            // to keep the nested callback from reformatting again. Focus is then requested back.
            editText.clearFocus()
            editText.setText(output)
            editText.requestFocus()
            // Keeps the cursor at the end after the replaced text.
            editText.setSelection(editText.length())
        }
    }

}
