/*
 * Refreshes the review fragment's submit state on any toggle and, when the box becomes checked,
 * unchecks the prefer-not-to-say gender box so both are not left selected.
 */
package app.listeners2

import android.widget.CompoundButton
import com.galdatec.hatch.authentication.presentation.view.ReviewDataFragment

class ReviewUncheckPBetaListener(val fragment: ReviewDataFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        fragment.updateSubmitState()
        if (checked) {
            fragment.binding.includedSection.preferNotToSayGenderCheckbox.isChecked = false
        }
    }

}
