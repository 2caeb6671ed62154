/*
 * Refreshes the fragment's gender save state on each toggle of this checkbox. When the box becomes
 * checked, it unchecks every other listed tags editor checkbox, so this box is picked alone.
 */
package app.profile3

import android.widget.CompoundButton
import com.galdatec.hatch.profile.presentation.EditProfileFragment

internal class AllPreferencesUncheckListener(
    val fragment: EditProfileFragment,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        button: CompoundButton,
        isChecked: Boolean,
    ) {
        fragment.updateGenderSaveState()

        // Only a check clears the others; unchecking this box leaves them as they are.
        if (isChecked) {
            with(fragment.binding.tagsEditor) {
                firstCheckBox.isChecked = false
                secondCheckBox.isChecked = false
                thirdCheckBox.isChecked = false
                fourthCheckBox.isChecked = false
                fifthCheckBox.isChecked = false
                seventhCheckBox.isChecked = false
            }
        }
    }
}
