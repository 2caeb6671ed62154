package editprofile

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.ui.hideKeyboard
import com.galdatec.hatch.profile.presentation.EditProfileFragment

/** Done on the "other" ethnicity field's keyboard leaves the field and hides the keyboard. */
class OtherEthnicityEditorActionListener(private val fragment: EditProfileFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        fragment.binding.formBinding.inputField.clearFocus()
        hideKeyboard(fragment.binding.formBinding.inputField)
        return true
    }
}
