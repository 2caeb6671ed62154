/*
 * Lets one checkbox act as an exclusive choice against the eight ethnicity options: checking it
 * unchecks all of them, and every toggle re-evaluates the submit state.
 */
package app.listeners2

import android.widget.CompoundButton
import com.galdatec.hatch.authentication.presentation.view.ReviewDataFragment

class ReviewClearAllCheckboxesListener(private val fragment: ReviewDataFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The submit state is computed before the options are cleared, so it reflects their state
        // at that moment.
        fragment.updateSubmitState()
        if (isChecked) {
            // Unchecking this box restores nothing; each option that was checked fires its own
            // change listener, if set, as it is cleared.
            with(fragment.binding.includedSection) {
                ethnicityOption1.isChecked = false
                ethnicityOption2.isChecked = false
                ethnicityOption3.isChecked = false
                ethnicityOption4.isChecked = false
                ethnicityOption5.isChecked = false
                ethnicityOption6.isChecked = false
                ethnicityOption7.isChecked = false
                ethnicityOption8.isChecked = false
            }
        }
    }
}
