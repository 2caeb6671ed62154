/*
 * On every change to the attached box the submit state is refreshed, and a check unchecks the
 * ethnicity prefer-not-to-say option.
 */
package app.listeners2

import android.widget.CompoundButton
import com.galdatec.hatch.authentication.presentation.view.RegisterFragment

class ExclusiveCheckListener(
    private val fragment: RegisterFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        fragment.updateSubmitEnabled()
        // This clears the ethnicity opt-out, not the gender one.
        if (isChecked) {
            fragment.binding.includedSection.ethnicityPreferNotToSayOption.isChecked = false
        }
    }
}
