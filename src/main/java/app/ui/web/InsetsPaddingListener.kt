/*
 * Pads a view at the top and bottom by the system insets it receives, keeping the view's own left
 * and right padding.
 */
package app.ui.web

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import android.view.View

class InsetsPaddingListener: OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Combined WindowInsetsCompat.Type mask of the insets to pad for
        val systemInsets = insets.getInsets(143)
        v.setPadding(v.paddingLeft, systemInsets.top, v.paddingRight, systemInsets.bottom)
        // The insets are returned unchanged, so they are not consumed here.
        return insets
    }
}
