/*
 * Recomputes the register fragment's submit enablement on every toggle and, only when the box
 * becomes checked, unchecks preferNotToSayGenderCheckbox in the included section.
 */
package app.listeners2

import android.widget.CompoundButton
import com.galdatec.hatch.authentication.presentation.view.RegisterFragment

class RegisterUncheckPListener(val fragment: RegisterFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        fragment.updateSubmitEnabled()
        if (checked) {
            fragment.binding.includedSection.preferNotToSayGenderCheckbox.isChecked = false
        }
    }

}
