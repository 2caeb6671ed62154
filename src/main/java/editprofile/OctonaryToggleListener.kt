/*
 * Makes the opt-out (eighth) box exclusive: checking it unchecks the other eight boxes, and every
 * change, on or off, refreshes the fragment's save state.
 */
package editprofile

import android.widget.CompoundButton
import com.galdatec.hatch.profile.presentation.EditProfileFragment

/** The opt-out ethnicity box (prefer not to say): checking it clears every other box. */
class OctonaryToggleListener(private val fragment: EditProfileFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.apply {
            updateEthnicitySaveState()
            if (isChecked) {
                with(binding.formBinding) {
                    // Unchecking a box that is already unchecked changes nothing and fires no
                    // listener, so only the boxes that were checked react.
                    listOf(firstCheckBox, secondCheckBox, thirdCheckBox, fourthCheckBox, fifthCheckBox,
                        sixthCheckBox, seventhCheckBox, ninthCheckBox).forEach { it.isChecked = false }
                }
            }
        }
    }
}
