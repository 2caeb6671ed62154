package app.feed.listeners

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type

/**
 * Applies cutout, system bar and keyboard insets to the search screen. The view the listener is
 * attached to receives the top inset as its top padding.
 */
class SearchInsetsListener(private val fragment: SearchFragment) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val insets = windowInsets.getInsets(Type.displayCutout().or(Type.ime()).or(Type.systemBars()))

        val headerLayout = v
        headerLayout.setPadding(
            headerLayout.paddingLeft,
            insets.top,
            headerLayout.paddingRight,
            headerLayout.paddingBottom
        )

        val binding = fragment.binding
        val scrollContainer = binding.recyclerView
        // The keyboard is included, so the list's bottom padding grows while it is open. Any
        // previous bottom padding is replaced, not added to.
        scrollContainer.setPadding(
            scrollContainer.paddingLeft,
            scrollContainer.paddingTop,
            scrollContainer.paddingRight,
            insets.bottom
        )

        return windowInsets
    }
}
