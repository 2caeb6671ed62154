package listeners

import android.view.View
import androidx.fragment.app.Fragment
import app.listeners2.loadingOverlay
import com.galdatec.hatch.authentication.presentation.view.RegisterFragment

/**
 * The close button of a screen's info panel; [type] 1 is the sign-up screen, whose gender and
 * ethnicity section hides its info panel.
 */
class ClearButtonClickListener(
    val fragment: Fragment,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            else -> {
                fragment as RegisterFragment
                fragment.binding.includedSection.loadingOverlay.root.visibility = View.GONE
            }
        }
    }
}
