/*
 * Fits the register screen to the window insets. Both the view this listener is attached to and
 * the view reached through includedSection.rootView get top and bottom padding from the inset
 * mask, while their left and right padding stay as they were. The insets are returned as received,
 * without being consumed.
 */
package app.listeners2

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import com.galdatec.hatch.authentication.presentation.view.RegisterFragment

class RegisterInsetsListener(val fragment: RegisterFragment) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Mask 135: system bars together with the display cutout
        val systemInsets = insets.getInsets(135)

        val initialLeftPadding = v.paddingLeft
        val initialRightPadding = v.paddingRight
        // Top and bottom padding are replaced, not added, so repeated inset passes do not stack: a
        // 48 px top inset yields top padding 48 every time.
        val initialTopPadding = systemInsets.top
        val initialBottomPadding = systemInsets.bottom
        v.setPadding(
            initialLeftPadding,
            initialTopPadding,
            initialRightPadding,
            initialBottomPadding
        )

        // The same rule applies to the included section's view, which reads its own current left
        // and right padding rather than those of v.
        val initialLeftPadding2 = fragment.binding.includedSection.rootView.paddingLeft
        val initialRightPadding2 = fragment.binding.includedSection.rootView.paddingRight
        val initialTopPadding2 = systemInsets.top
        val initialBottomPadding2 = systemInsets.bottom
        fragment.binding.includedSection.rootView.setPadding(
            initialLeftPadding2,
            initialTopPadding2,
            initialRightPadding2,
            initialBottomPadding2
        )
        return insets
    }
}
