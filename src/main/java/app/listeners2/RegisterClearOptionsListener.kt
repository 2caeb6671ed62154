/*
 * On the register form, checking this listener's box unchecks eight ethnicity and gender boxes of
 * the included section; any change first asks the fragment to recompute whether submit is enabled.
 * Each assignment to false fires that box's own listener only if its state actually changes.
 */
package app.listeners2

import android.widget.CompoundButton
import com.galdatec.hatch.authentication.presentation.view.RegisterFragment

class RegisterClearOptionsListener(val fragment: RegisterFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        fragment.updateSubmitEnabled()
        if (checked) {
            val section = fragment.binding.includedSection
            section.americanIndianCheckbox.isChecked = false
            section.asianCheckbox.isChecked = false
            section.blackCheckbox.isChecked = false
            section.hispanicCheckbox.isChecked = false
            section.nativeHawaiianCheckbox.isChecked = false
            section.nonbinaryCheckbox.isChecked = false
            section.womanCheckbox.isChecked = false
            section.otherEthnicityCheckbox.isChecked = false
        }
    }

}
