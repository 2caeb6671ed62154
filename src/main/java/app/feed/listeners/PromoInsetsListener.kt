/*
 * Pads the promo detail screen away from the system bars and cutout. The top inset goes to the
 * header's top margin, and the bottom inset plus a base padding goes to the scroll container.
 */
package app.feed.listeners

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type
import com.galdatec.hatch.R
import com.galdatec.hatch.feed.presentation.view.PromoDetailFragment

class PromoInsetsListener(private val fragment: PromoDetailFragment) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val insets = windowInsets.getInsets(Type.displayCutout().or(Type.systemBars()))

        val headerLayout = fragment.binding.headerLayout
        val margins = headerLayout.layoutParams as ViewGroup.MarginLayoutParams
        margins.topMargin = insets.top
        // Setting the params again is what triggers the relayout.
        headerLayout.layoutParams = margins

        val scrollContainer = fragment.binding.scrollContainer
        // The value is rebuilt from the dimension every time, so repeated dispatches do not
        // accumulate. For example, a 16px pad and a 48px bottom inset give 64px.
        val i = fragment.binding.root.resources.getDimensionPixelSize(R.dimen.pad) + insets.bottom
        scrollContainer.setPadding(
            scrollContainer.paddingLeft,
            scrollContainer.paddingTop,
            scrollContainer.paddingRight,
            i
        )

        // The insets are returned without consuming them.
        return windowInsets
    }
}
