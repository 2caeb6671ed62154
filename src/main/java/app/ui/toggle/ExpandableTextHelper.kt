/*
 * Decides whether a TextView needs an expand toggle. When the content has more lines than its
 * maximum, the toggle view gets an expand label with an ExpandSpan and is shown. Otherwise the
 * toggle is hidden, and later taps alternate through ExpandSpan and CollapseSpan.
 */
package app.ui.toggle

import com.galdatec.hatch.R
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

object ExpandableTextHelper {
    fun setupExpandable(contentView: TextView, toggleView: TextView) {
        // lineCount is 0 until the content view has a layout, so calling this before layout hides
        // the toggle.
        if (contentView.maxLines < contentView.lineCount ) {
            // LinkMovementMethod routes taps on the toggle text to the span's onClick; without it
            // the label would not respond.
            toggleView.movementMethod = LinkMovementMethod.getInstance()
            val expandText = toggleView.resources.getString(R.string.expand)

            val expandSpannable = SpannableString(expandText)
            expandSpannable.setSpan(
                ExpandSpan(contentView,toggleView),
                0,
                expandSpannable.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            // Set the clickable span to toggleView
            toggleView.setText(expandSpannable, TextView.BufferType.SPANNABLE)

            // Make the toggleView visible
            toggleView.visibility = View.VISIBLE
        } else {
            // Hide the toggleView since the text doesn't need it
            toggleView.visibility = View.GONE
        }
    }
}
