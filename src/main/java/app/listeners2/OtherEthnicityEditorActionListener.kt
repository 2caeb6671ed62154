/*
 * Handles the Done key on the other-ethnicity text input by dropping its focus and hiding the soft
 * keyboard.
 */
package app.listeners2

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.ui.hideKeyboard
import com.galdatec.hatch.authentication.presentation.view.RegisterFragment

class OtherEthnicityEditorActionListener(
    private val fragment: RegisterFragment
) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // Only IME_ACTION_DONE is consumed; returning false for any other action lets the
        // framework apply its default behaviour, such as moving to the next field.
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.binding.includedSection.otherEthnicityOptionInput.clearFocus()
            fragment.binding.includedSection.otherEthnicityOptionInput.hideKeyboard()
            true
        } else false
    }
}
