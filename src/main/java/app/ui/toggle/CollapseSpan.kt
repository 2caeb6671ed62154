/*
 * A tap on the collapse label limits the content view to three lines. It then swaps the toggle
 * text for an expand label carrying an ExpandSpan, so each tap alternates between the two spans.
 */
package app.ui.toggle

import com.galdatec.hatch.R
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class CollapseSpan(val contentView: TextView, val toggleView: TextView) : ClickableSpan() {

    override fun onClick(widget: View) {
        // Collapse the content view, show limited lines
        contentView.maxLines = 3

        val expandText = toggleView.resources.getString(R.string.expand)

        val expandSpannable = SpannableString(expandText)
        // The span covers the whole label, so a tap anywhere on it expands the text again.
        expandSpannable.setSpan(
            ExpandSpan(contentView, toggleView),
            0,
            expandSpannable.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        toggleView.setText(expandSpannable, TextView.BufferType.SPANNABLE)
    }


}
