/*
 * Sets a view's top padding to the status bar and display cutout inset, keeping its other three
 * paddings, and returns the insets unconsumed.
 */
package app.feed.listeners

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

internal class InsetsPaddingListener : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val insets1 = insets.getInsets(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.displayCutout())
        v.setPadding(v.paddingLeft, insets1.top, v.paddingRight, v.paddingBottom)
        return insets
    }
}
