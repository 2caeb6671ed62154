/*
 * Every change refreshes the review fragment's submit state; a change to checked also unchecks the
 * prefer-not-to-say ethnicity box in the included section.
 */
package app.listeners2

import android.widget.CompoundButton
import com.galdatec.hatch.authentication.presentation.view.ReviewDataFragment

class ReviewUncheckOListener(val fragment: ReviewDataFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        fragment.updateSubmitState()
        if (checked) {
            fragment.binding.includedSection.preferNotToSayEthnicityCheckbox.isChecked = false
        }
    }

}
