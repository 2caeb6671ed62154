/*
 * Handles the keyboard's Done action in the tags editor's input field by clearing the field's
 * focus and hiding the keyboard.
 */
package app.profile3

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.ui.hideKeyboard
import com.galdatec.hatch.profile.presentation.EditProfileFragment

internal class OtherGenderEditorActionListener(
    val fragment: EditProfileFragment,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        view: TextView?,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.binding.tagsEditor.inputField.clearFocus()
            hideKeyboard(fragment.binding.tagsEditor.inputField)
            // Returning true marks Done as consumed; every other action returns false below, so
            // the default handling still runs for it.
            return true
        }
        return false
    }
}
