/*
 * Hides the whole included section, not only its footer, when clicked.
 */
package app.listeners2

import android.view.View
import com.galdatec.hatch.authentication.presentation.view.ReviewDataFragment

class ReviewFooterHideAltListener(private val fragment: ReviewDataFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(fragment.binding) {
            includedSection.root.visibility = View.GONE
        }
    }
}
