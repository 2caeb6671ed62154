/*
 * On click, drops focus from the ethnicity, gender and birthday inputs and hides the keyboard for
 * the whole screen.
 */
package app.listeners2

import android.view.View
import app.ui.hideKeyboard
import com.galdatec.hatch.authentication.presentation.view.ReviewDataFragment

class ReviewClearFocusAndHideListener(private val fragment: ReviewDataFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        with(fragment.binding) {
            with(includedSection) {
                otherEthnicityOptionInput.clearFocus()
                otherGenderOptionInput.clearFocus()
                birthdayInput.clearFocus()
            }
            // Hiding is done through the binding's rootView, so it does not depend on which input
            // had focus.
            hideKeyboard(rootView)
        }
    }
}
