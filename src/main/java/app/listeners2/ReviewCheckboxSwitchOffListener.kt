/*
 * Keeps this review checkbox and noneCheckBox from both being checked, and re-evaluates the submit
 * state on every toggle.
 */
package app.listeners2

import android.widget.CompoundButton
import com.galdatec.hatch.authentication.presentation.view.ReviewDataFragment

class ReviewCheckboxSwitchOffListener(private val fragment: ReviewDataFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.updateSubmitState()
        // Setting noneCheckBox to false fires its own change listener, if set, only when it was
        // checked.
        if (isChecked) {
            fragment.binding.includedSection.noneCheckBox.isChecked = false
        }
    }
}
