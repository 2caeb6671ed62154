/*
 * A click on the attached view makes the included section's loading overlay visible; nothing here
 * hides it again.
 */
package app.listeners2

import android.view.View
import com.galdatec.hatch.authentication.presentation.view.RegisterFragment

class LoadingOverlayClickListener(
    private val fragment: RegisterFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val loadingView = fragment.binding.includedSection.loadingOverlay.root
        loadingView.visibility = View.VISIBLE
    }
}
