/*
 * Review-screen gender listener: each toggle refreshes the submit state, and only a change to
 * checked clears preferNotToSayGenderCheckbox in the included section.
 */
package app.listeners2

import android.widget.CompoundButton
import com.galdatec.hatch.authentication.presentation.view.ReviewDataFragment

class ReviewUncheckPAltListener(val fragment: ReviewDataFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        fragment.updateSubmitState()
        if (checked) {
            fragment.binding.includedSection.preferNotToSayGenderCheckbox.isChecked = false
        }
    }

}
