/*
 * Makes a range of text clickable: a tap sends the covered substring to the callback, and drawing
 * adds an underline to the default clickable style.
 */
package chatmessages

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.galdatec.hatch.chat.ui.view.page.ChatPageFragment

class LinkSpan(
    private val callback: ChatPageFragment.LinkClickListener,
    private val text: String,
    private val range: Pair<Int, Int>
) : ClickableSpan() {

    override fun onClick(textView: View) {
        // The range is inclusive at both ends, so (3, 7) passes substring(3, 8).
        callback(
            text.substring(
                startIndex = range.first,
                endIndex = range.second + 1
            )
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
    }
}
