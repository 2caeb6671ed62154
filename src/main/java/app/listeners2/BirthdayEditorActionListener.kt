/*
 * Handles the Done key on the birthday input: it drops the field's focus and hides the soft
 * keyboard.
 */
package app.listeners2

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.ui.hideKeyboard
import com.galdatec.hatch.authentication.presentation.view.RegisterFragment

class BirthdayEditorActionListener(
    private val fragment: RegisterFragment
) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // Only IME_ACTION_DONE is consumed; returning false for any other action leaves it to the
        // framework's default handling.
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.binding.includedSection.birthdayInput.clearFocus()
            fragment.binding.includedSection.birthdayInput.hideKeyboard()
            true
        } else false
    }
}
