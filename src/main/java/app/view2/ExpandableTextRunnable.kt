package app.view2

import android.view.View
import android.widget.TextView

/**
 * Runs once the text view has laid its text out: the button that expands the text shows only when
 * the text is cut off at the view's maximum number of lines.
 */
class ExpandableTextRunnable(private val textView: TextView, private val button: TextView) : Runnable {
    override fun run() {
        val layout = textView.layout
        val cutOff = layout != null && layout.lineCount > 0 && layout.getEllipsisCount(layout.lineCount - 1) > 0
        button.visibility = if (cutOff || textView.lineCount > textView.maxLines) View.VISIBLE else View.GONE
    }
}
