/*
 * Mirrors CollapseSpan: a tap lifts the line limit on the content view and swaps the toggle text
 * for a collapse label. That label's CollapseSpan restores the three-line limit on the next tap.
 */
package app.ui.toggle

import com.galdatec.hatch.R
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class ExpandSpan(val contentView: TextView, val toggleView: TextView) : ClickableSpan() {

    override fun onClick(widget: View) {
        // Expand the content view, show all lines
        contentView.maxLines = Int.MAX_VALUE

        val collapseText = toggleView.resources.getString(R.string.collapse)

        val collapseSpannable = SpannableString(collapseText)
        // A new span is built on each tap, holding the same two views, so the pair stays tied
        // together across toggles.
        collapseSpannable.setSpan(
            CollapseSpan(contentView,toggleView),
            0,
            collapseSpannable.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // Set the clickable span to toggleView
        toggleView.setText(collapseSpannable, TextView.BufferType.SPANNABLE)
    }
}
