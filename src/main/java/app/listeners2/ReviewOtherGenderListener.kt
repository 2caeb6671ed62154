/*
 * Ties the other-gender text field to its checkbox on the review screen. Checking focuses the
 * field and opens the keyboard, and unchecking hides the keyboard and drops focus.
 */
package app.listeners2

import android.widget.CompoundButton
import app.ui.hideKeyboard
import app.ui.showKeyboard
import com.galdatec.hatch.authentication.presentation.view.ReviewDataFragment

class ReviewOtherGenderListener(val fragment: ReviewDataFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        if (checked) {
            fragment.binding.includedSection.otherGenderInput.requestFocus()
            fragment.binding.includedSection.otherGenderInput
                .showKeyboard()
        } else {
            fragment.binding.includedSection.root.hideKeyboard()
            fragment.binding.includedSection.otherGenderInput.clearFocus()
        }
        // The submit state is refreshed after the focus change, and a check then clears
        // prefer-not-to-say gender so it is not left beside another gender.
        fragment.updateSubmitState()
        if (checked) {
            fragment.binding.includedSection.preferNotToSayGenderCheckbox.isChecked = false
        }
    }

}
