/*
 * On each toggle of its checkbox, refreshes the ethnicity save state; a check also unchecks the
 * eighth box so the two are not both checked.
 */
package app.profile3

import android.widget.CompoundButton
import com.galdatec.hatch.profile.presentation.EditProfileFragment

class QuinaryToggleListener(private val fragment: EditProfileFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.apply {
            updateEthnicitySaveState()

            // Runs after the save state refresh, and only when checked.
            if (isChecked) {
                binding.formBinding.eighthCheckBox.isChecked = false
            }
        }
    }
}
