/*
 * Window-insets listener that sets a view's top padding to the status bar and display cutout
 * insets. It keeps the other three paddings and returns the insets unchanged.
 */
package feed.navigation

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class ApplyBottomInsetListener :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val imeInsets: Insets =
            insets.getInsets(WindowInsetsCompat.Type.statusBars() + WindowInsetsCompat.Type.displayCutout())
        v.setPadding(v.paddingLeft, imeInsets.top, v.paddingRight, v.paddingBottom)
        // Returning the insets unconsumed lets child views still receive them.
        return insets
    }
}
