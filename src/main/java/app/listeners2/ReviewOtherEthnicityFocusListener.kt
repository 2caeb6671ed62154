/*
 * Ties the other-ethnicity checkbox to its text input: checking focuses the input, shows the
 * keyboard and clears noneCheckBox; unchecking hides the keyboard and drops focus.
 */
package app.listeners2

import android.widget.CompoundButton
import app.ui.hideKeyboard
import app.ui.showKeyboard
import com.galdatec.hatch.authentication.presentation.view.ReviewDataFragment

class ReviewOtherEthnicityFocusListener(private val fragment: ReviewDataFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        with(fragment.binding) {
            if (isChecked) {
                includedSection.otherEthnicityOptionInput.apply {
                    // Focus is requested before showing the keyboard so the keyboard is shown for
                    // this input.
                    requestFocus()
                    showKeyboard(this)
                }
            } else {
                // The keyboard is hidden through the section root, then focus is cleared from the
                // input.
                hideKeyboard(includedSection.root)
                includedSection.otherEthnicityOptionInput.clearFocus()
            }
            // Submit state is recomputed after the focus change and before noneCheckBox is
            // cleared.
            fragment.updateSubmitState()
            if (isChecked) {
                includedSection.noneCheckBox.isChecked = false
            }
        }
    }
}
