package listeners

import android.view.View
import androidx.fragment.app.Fragment
import app.listeners2.birthdayInput
import app.listeners2.otherEthnicityOptionInput
import app.listeners2.otherGenderOptionInput
import app.ui.hideKeyboard
import com.galdatec.hatch.authentication.presentation.view.RegisterFragment

/**
 * A tap on a screen's background; [type] 1 is the sign-up screen, where it takes the focus off the
 * section's text fields and hides the keyboard.
 */
class TopContainerClickListener(
    val fragment: Fragment,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            else -> {
                fragment as RegisterFragment
                with(fragment.binding.includedSection) {
                    otherEthnicityOptionInput.clearFocus()
                    otherGenderOptionInput.clearFocus()
                    birthdayInput.clearFocus()
                }
                hideKeyboard(v)
            }
        }
    }
}
