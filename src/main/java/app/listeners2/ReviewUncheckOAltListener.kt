/*
 * Review-screen ethnicity listener: each toggle refreshes the fragment's submit state, and turning
 * the box on clears preferNotToSayEthnicityCheckbox so the two do not stay checked together.
 */
package app.listeners2

import android.widget.CompoundButton
import com.galdatec.hatch.authentication.presentation.view.ReviewDataFragment

class ReviewUncheckOAltListener(val fragment: ReviewDataFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        fragment.updateSubmitState()
        if (checked) {
            fragment.binding.includedSection.preferNotToSayEthnicityCheckbox.isChecked = false
        }
    }

}
