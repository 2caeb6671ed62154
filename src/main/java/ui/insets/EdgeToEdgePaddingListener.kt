package ui.insets

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import android.view.View

/**
 * Listener for automatically setting vertical padding for a given view to avoid system bars (e.g. status bar and navigation bar)
 * when the given layout occupies the whole screen using edgeToEdge layout).
 */
class EdgeToEdgePaddingListener : OnApplyWindowInsetsListener {

    /**
     * Top and bottom padding are overwritten, not added, so repeated inset dispatches never
     * accumulate. Left and right padding are kept.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // system bars and display cutout
        val systemBarInsets = insets.getInsets(135)
        val paddingLeft = v.paddingLeft
        val paddingRight = v.paddingRight
        v.setPadding(paddingLeft, systemBarInsets.top, paddingRight, systemBarInsets.bottom)
        return insets
    }

    companion object {
        /** Returns [prefix] followed by [text] and then [char]. */
        @JvmStatic
        fun appendWithSuffix(char: Char, prefix: String, text: String?): String =
                StringBuilder(prefix).append(text).append(char).toString()
    }
}
