/*
 * Pads a view at top and bottom by the system bar and cutout insets, leaving its horizontal
 * padding as it is.
 */
package app.feed.listeners

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

internal class BottomInsetsPaddingListenerAlt : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val insets1 = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
        )
        v.setPadding(v.paddingLeft, insets1.top, v.paddingRight, insets1.bottom)
        // Returning the insets unchanged lets later listeners and child views see them too.
        return insets
    }
}
