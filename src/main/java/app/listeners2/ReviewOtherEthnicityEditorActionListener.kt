/*
 * Ends editing of the other-ethnicity field when the keyboard's Done action is pressed, by
 * dropping focus and hiding the keyboard.
 */
package app.listeners2

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.ui.hideKeyboard
import com.galdatec.hatch.authentication.presentation.view.ReviewDataFragment

class ReviewOtherEthnicityEditorActionListener(private val fragment: ReviewDataFragment) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, keyCode: Int, event: KeyEvent?): Boolean {
        // keyCode carries the IME action id here; only Done is consumed, and returning false lets
        // other actions get default handling.
        if (keyCode == EditorInfo.IME_ACTION_DONE) {
            with(fragment.binding) {
                includedSection.otherEthnicityOptionInput.clearFocus()
                hideKeyboard(includedSection.otherEthnicityOptionInput)
            }
            return true
        }
        return false
    }
}
