/*
 * Sets a view's top and bottom padding to the combined system bar and display cutout insets, which
 * take the larger value per side. It keeps the view's left and right padding and passes the insets
 * on unchanged.
 */
package app.profile3

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class WindowInsetsPaddingListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, positionRange: WindowInsetsCompat): WindowInsetsCompat {
        val systemBarInsets = positionRange.getInsets(
            WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.displayCutout()
        )

        v.setPadding(
            v.paddingLeft,
            systemBarInsets.top,
            v.paddingRight,
            systemBarInsets.bottom
        )

        return positionRange
    }
}
