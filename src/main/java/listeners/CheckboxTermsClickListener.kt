package listeners

import android.view.View
import androidx.fragment.app.Fragment
import app.listeners2.loadingOverlay
import com.galdatec.hatch.authentication.presentation.view.RegisterFragment

/**
 * The link beside a screen's option boxes; [type] 1 is the sign-up screen, where it opens the
 * gender and ethnicity section's info panel.
 */
class CheckboxTermsClickListener(
    val fragment: Fragment,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            else -> {
                fragment as RegisterFragment
                fragment.binding.includedSection.loadingOverlay.root.visibility = View.VISIBLE
            }
        }
    }
}
