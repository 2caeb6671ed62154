package editprofile

import android.widget.CompoundButton
import com.galdatec.hatch.profile.presentation.EditProfileFragment

/** The seventh ethnicity box (White): as the first six, checking it clears the opt-out box. */
class SeptenaryToggleListener(private val fragment: EditProfileFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.apply {
            updateEthnicitySaveState()
            if (isChecked) {
                binding.formBinding.eighthCheckBox.isChecked = false
            }
        }
    }
}
