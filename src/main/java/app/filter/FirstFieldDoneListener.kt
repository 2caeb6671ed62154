/*
 * Handles the keyboard Done action on the minimum price field by hiding the keyboard and clearing
 * that field's focus.
 */
package app.filter

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.ui.hideKeyboard

class FirstFieldDoneListener(private val holder: ContentViewHolder) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard(v!!)
            holder.binding.minInput.clearFocus()
            return true
        }
        // Other actions return false so default handling runs.
        return false
    }
}
