/*
 * Pads the view and the included section's rootView by the top and bottom window insets, so
 * content stays clear of bars and cutouts.
 */
package app.listeners2

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import android.view.View
import com.galdatec.hatch.authentication.presentation.view.ReviewDataFragment

class ReviewInsetsListener(
    private val fragment: ReviewDataFragment
) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // system bar and display cutout insets
        val systemInsets = insets.getInsets(135)
        val top = systemInsets.top
        val bottom = systemInsets.bottom
        // Left and right padding are kept as they are; only top and bottom take the inset values.
        v.setPadding(v.paddingLeft, top, v.paddingRight, bottom)
        with(fragment.binding.includedSection) {
            // The same top and bottom values go to both views, so the section is padded as well as
            // its host view.
            rootView.setPadding(
                rootView.paddingLeft,
                top,
                rootView.paddingRight,
                bottom
            )
        }
        // The insets are returned unchanged rather than consumed, so other inset handling still
        // receives them.
        return insets
    }
}
