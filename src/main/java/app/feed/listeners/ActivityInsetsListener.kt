/*
 * Keeps the activity detail screen clear of the status bar, navigation bar and display cutout on
 * each insets dispatch. The top inset becomes the header's top margin, and the bottom inset plus a
 * base padding becomes the scroll container's bottom padding. The insets are returned unchanged.
 */
package app.feed.listeners

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type
import com.galdatec.hatch.R
import com.galdatec.hatch.feed.presentation.view.ActivityDetailFragment

class ActivityInsetsListener(private val fragment: ActivityDetailFragment) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val insets = windowInsets.getInsets(Type.displayCutout().or(Type.systemBars()))

        val headerLayout = fragment.binding.headerLayout
        val params = headerLayout.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = insets.top
        // Assigning the params back requests a new layout. Changing the margin field alone would
        // not be applied.
        headerLayout.layoutParams = params

        val scrollContainer = fragment.binding.scrollContainer
        // This is recomputed from the dimension on every dispatch, so repeated dispatches never
        // stack. For example, if the dimension resolves to 16px and the bottom inset is 48px, the
        // padding is 64px.
        val i = fragment.binding.root.resources.getDimensionPixelSize(R.dimen.pad) + insets.bottom
        scrollContainer.setPadding(
            scrollContainer.paddingLeft,
            scrollContainer.paddingTop,
            scrollContainer.paddingRight,
            i
        )

        return windowInsets
    }
}
