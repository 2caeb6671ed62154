/*
 * Each change asks the review fragment to update its submit state; checking the box also unchecks
 * preferNotToSayGenderCheckbox in the included section.
 */
package app.listeners2

import android.widget.CompoundButton
import com.galdatec.hatch.authentication.presentation.view.ReviewDataFragment

class ReviewUncheckPGammaListener(val fragment: ReviewDataFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        fragment.updateSubmitState()
        if (checked) {
            fragment.binding.includedSection.preferNotToSayGenderCheckbox.isChecked = false
        }
    }

}
