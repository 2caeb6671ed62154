/*
 * A click shows the whole included section by setting its root view to VISIBLE, with no other
 * state change.
 */
package app.listeners2

import android.view.View
import com.galdatec.hatch.authentication.presentation.view.RegisterFragment

class RootOverlayClickListener(
    private val fragment: RegisterFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val rootView = fragment.binding.includedSection.root
        rootView.visibility = View.VISIBLE
    }
}
