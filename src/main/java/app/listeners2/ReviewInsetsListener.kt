package app.listeners2

import H1.C_2
import H1.y0_2
import android.view.View
import com.galdatec.hatch.authentication.presentation.view.ReviewDataFragment

class ReviewInsetsListener(
    private val fragment: ReviewDataFragment
) :
    C_2 {
    /**
     * Only top and bottom padding follow the insets; the existing left and right padding are kept.
     */
    override fun b(v: View, insets: y0_2): y0_2 {
        // system bar and display cutout insets
        val systemInsets = insets.a.f(135)
        val top = systemInsets.b
        val bottom = systemInsets.d_4
        v.setPadding(v.paddingLeft, top, v.paddingRight, bottom)
        with(fragment.binding.includedSection) {
            rootView.setPadding(
                rootView.paddingLeft,
                top,
                rootView.paddingRight,
                bottom
            )
        }
        // The insets are returned as they were, without consuming them.
        return insets
    }
}
