/*
 * Makes the included section's footer visible when clicked; it does the same as
 * ReviewFooterShowAltListener.
 */
package app.listeners2

import android.view.View
import com.galdatec.hatch.authentication.presentation.view.ReviewDataFragment

class ReviewFooterShowListener(private val fragment: ReviewDataFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(fragment.binding) {
            includedSection.footer.root.visibility = View.VISIBLE
        }
    }
}
