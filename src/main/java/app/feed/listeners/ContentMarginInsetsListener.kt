/*
 * Places the store check-in detail screen around the system bars and display cutout. The header
 * icon's top margin becomes the top inset plus spacing_2xl, and the content layout's bottom
 * padding becomes the bottom inset plus the same spacing.
 */
package app.feed.listeners

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.galdatec.hatch.R
import com.galdatec.hatch.feed.presentation.view.StoreCheckinDetailFragment

internal class ContentMarginInsetsListener(
    private val fragment: StoreCheckinDetailFragment
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBarsInsets = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout(),
        )
        val headerIcon = fragment.binding.headerIcon.root
        // The margin is assigned rather than added, so repeated inset dispatches do not stack. For
        // example, a 24px top inset with 32px spacing gives a 56px margin every time.
        headerIcon.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = systemBarsInsets.top + fragment.binding.root.resources.getDimensionPixelSize(
                R.dimen.spacing_2xl,
            )
        }

        fragment.binding.contentLayout.updatePadding(
            bottom = systemBarsInsets.bottom + fragment.binding.root.resources.getDimensionPixelSize(
                R.dimen.spacing_2xl,
            ),
        )

        // The insets are passed on unconsumed.
        return insets
    }
}
