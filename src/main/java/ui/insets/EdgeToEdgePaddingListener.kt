package ui.insets

import H1.C_2
import H1.y0_2
import android.view.View

/**
 * Listener for automatically setting vertical padding for a given view to avoid system bars (e.g. status bar and navigation bar)
 * when the given layout occupies the whole screen using edgeToEdge layout).
 */
class EdgeToEdgePaddingListener : C_2 {

    /**
     * Top and bottom padding are overwritten, not added, so repeated inset dispatches never
     * accumulate. Left and right padding are kept.
     */
    override fun b(v: View, insets: y0_2): y0_2 {
        // system bars and display cutout
        val systemBarInsets = insets.a.f(135)
        val paddingLeft = v.paddingLeft
        val paddingRight = v.paddingRight
        v.setPadding(paddingLeft, systemBarInsets.b, paddingRight, systemBarInsets.d_4)
        return insets
    }

    companion object {
        /** Returns [prefix] followed by [text] and then [char]. */
        @JvmStatic
        fun appendWithSuffix(char: Char, prefix: String, text: String?): String =
                StringBuilder(prefix).append(text).append(char).toString()
    }
}
