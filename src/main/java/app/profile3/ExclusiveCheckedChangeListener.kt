/*
 * Reacts to a checkbox toggle by refreshing the fragment's gender save state. When the box becomes
 * checked, it also unchecks the tags editor's sixth checkbox.
 */
package app.profile3

import android.widget.CompoundButton
import com.galdatec.hatch.profile.presentation.EditProfileFragment

class ExclusiveCheckedChangeListener(
        val fragment: EditProfileFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(p0: CompoundButton, p1: Boolean) {
        fragment.run {
            updateGenderSaveState()
            if (p1) {
                binding.tagsEditor.sixthCheckBox.isChecked = false
            }
        }
    }
}
