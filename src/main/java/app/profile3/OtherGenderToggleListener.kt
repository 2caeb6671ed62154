/*
 * On a check, this listener focuses the tags editor's input field and shows the keyboard. On an
 * uncheck, it hides the keyboard and clears that focus. Either way it then refreshes the gender
 * save state.
 */
package app.profile3

import android.widget.CompoundButton
import com.galdatec.hatch.profile.presentation.EditProfileFragment
import app.ui.hideKeyboard
import app.ui.showKeyboard

internal class OtherGenderToggleListener(
    val fragment: EditProfileFragment,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        button: CompoundButton,
        isChecked: Boolean,
    ) {
        if (isChecked) {
            fragment.binding.tagsEditor.inputField.requestFocus()
            showKeyboard(fragment.binding.tagsEditor.inputField)
        } else {
            hideKeyboard(fragment.binding.tagsEditor.root)
            fragment.binding.tagsEditor.inputField.clearFocus()
        }

        fragment.updateGenderSaveState()

        // A check here always unchecks the sixth box, after the save state has been refreshed.
        if (isChecked) {
            fragment.binding.tagsEditor.sixthCheckBox.isChecked = false
        }
    }
}
