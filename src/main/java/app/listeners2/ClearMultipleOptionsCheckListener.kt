/*
 * Makes this checkbox exclusive of the six specific gender options. Every change first refreshes
 * the fragment's submit state, and a check then unchecks all six.
 */
package app.listeners2

import android.widget.CompoundButton
import com.galdatec.hatch.authentication.presentation.view.RegisterFragment

class ClearMultipleOptionsCheckListener(
    private val fragment: RegisterFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        // Runs on unchecking too, before any options are cleared.
        fragment.updateSubmitEnabled()
        if (isChecked) {
            fragment.binding.includedSection.apply {
                manOption.isChecked = false
                womanOption.isChecked = false
                transManOption.isChecked = false
                transWomanOption.isChecked = false
                nonbinaryOption.isChecked = false
                otherGenderOption.isChecked = false
            }
        }
    }
}
