/*
 * Window-insets listener that sets a view's top and bottom padding to the system-bar and
 * display-cutout insets and keeps its left and right padding.
 */
package app.flow

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class NavBarInsetsListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
        )
        val paddingStart = v.paddingLeft
        val paddingEnd = v.paddingRight
        // The padding is replaced, not added to, so repeated inset passes do not stack. The insets
        // are returned unconsumed.
        v.setPadding(paddingStart, systemInsets.top, paddingEnd, systemInsets.bottom)
        return insets
    }
}
