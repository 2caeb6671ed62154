/*
 * Checking a gender option unchecks gender prefer-not-to-say, and each change, checked or
 * unchecked, first refreshes submit availability.
 */
package app.listeners2

import android.widget.CompoundButton
import com.galdatec.hatch.authentication.presentation.view.RegisterFragment

class GenderOptionCheckListener(
    private val fragment: RegisterFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        fragment.updateSubmitEnabled()
        // Unchecking only refreshes submit.
        if (isChecked) {
            fragment.binding.includedSection.genderPreferNotToSayOption.isChecked = false
        }
    }
}
