package editprofile

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.ui.hideKeyboard
import com.galdatec.hatch.profile.presentation.EditProfileFragment

/** Done on the birthday field's keyboard leaves the field and hides the keyboard. */
class BirthdayEditorActionListener(private val fragment: EditProfileFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        fragment.binding.birthdayField.clearFocus()
        hideKeyboard(fragment.binding.birthdayField)
        return true
    }
}
