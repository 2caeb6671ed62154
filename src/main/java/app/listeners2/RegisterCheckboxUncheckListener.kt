/*
 * Keeps this register checkbox and otherCheckBox from both being checked, and re-evaluates whether
 * submit is enabled on every toggle.
 */
package app.listeners2

import android.widget.CompoundButton
import com.galdatec.hatch.authentication.presentation.view.RegisterFragment

class RegisterCheckboxUncheckListener(private val fragment: RegisterFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.updateSubmitEnabled()
        // Setting otherCheckBox to false fires its own change listener, if one is set, only when
        // it was checked.
        if (isChecked) {
            fragment.binding.includedSection.otherCheckBox.isChecked = false
        }
    }
}
