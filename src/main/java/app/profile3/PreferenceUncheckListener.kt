/*
 * Refreshes the fragment's gender save state on every toggle of its checkbox. When the box becomes
 * checked, it unchecks the tags editor's sixth checkbox.
 */
package app.profile3

import android.widget.CompoundButton
import com.galdatec.hatch.profile.presentation.EditProfileFragment

internal class PreferenceUncheckListener(
    val fragment: EditProfileFragment,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        button: CompoundButton,
        isChecked: Boolean,
    ) {
        fragment.updateGenderSaveState()
        // Unchecking leaves the sixth box as it is.
        if (isChecked) {
            fragment.binding.tagsEditor.sixthCheckBox.isChecked = false
        }
    }
}
