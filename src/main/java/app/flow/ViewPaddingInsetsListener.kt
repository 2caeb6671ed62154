/*
 * Sets the attached view's top padding to the top inset of the requested inset types. The other
 * paddings are kept, and the insets are returned unconsumed.
 */
package app.flow

import android.view.View

class ViewPaddingInsetsListener : androidx.core.view.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, windowInsets: androidx.core.view.WindowInsetsCompat): androidx.core.view.WindowInsetsCompat {
        val insets = windowInsets.getInsets(129)
        // Top padding is replaced, not added to, so repeated dispatches don't make it grow.
        v.setPadding(v.paddingLeft, insets.top, v.paddingRight, v.paddingBottom)
        return windowInsets
    }
}
