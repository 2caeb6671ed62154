/*
 * Hides only the included section's footer when clicked; the rest of the section stays visible.
 */
package app.listeners2

import android.view.View
import com.galdatec.hatch.authentication.presentation.view.ReviewDataFragment

class ReviewFooterHideListener(private val fragment: ReviewDataFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(fragment.binding) {
            includedSection.footer.root.visibility = View.GONE
        }
    }
}
