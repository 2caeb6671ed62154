/*
 * Register-form gender listener: any toggle makes the fragment recompute submit enablement, and
 * turning the box on clears the prefer-not-to-say gender checkbox.
 */
package app.listeners2

import android.widget.CompoundButton
import com.galdatec.hatch.authentication.presentation.view.RegisterFragment

class RegisterUncheckPBetaListener(val fragment: RegisterFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        fragment.updateSubmitEnabled()
        if (checked) {
            fragment.binding.includedSection.preferNotToSayGenderCheckbox.isChecked = false
        }
    }

}
