/*
 * Keeps the free-text field, the keyboard and the opt-out box in step with the ninth ethnicity
 * box, and refreshes the fragment's save state on every change of that box.
 */
package editprofile

import android.widget.CompoundButton
import app.ui.hideKeyboard
import app.ui.showKeyboard
import com.galdatec.hatch.profile.presentation.EditProfileFragment

/** The "other" ethnicity box: checking it focuses its text field and clears the opt-out box. */
class NonaryToggleListener(private val fragment: EditProfileFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val form = fragment.binding.formBinding
        if (isChecked) {
            form.inputField.requestFocus()
            showKeyboard(form.inputField)
        } else {
            hideKeyboard(form.root)
            form.inputField.clearFocus()
        }
        // The save state is refreshed before the opt-out box is cleared. Setting isChecked to a
        // new value fires that box's own change listener, if it has one.
        fragment.updateEthnicitySaveState()
        if (isChecked) {
            form.eighthCheckBox.isChecked = false
        }
    }
}
