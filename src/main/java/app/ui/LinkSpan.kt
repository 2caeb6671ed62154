/*
 * Clickable text span that passes its url to a LinkOpener when tapped and draws as blue,
 * underlined text.
 */
package app.ui

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.databinding2.DetailBinding

class LinkSpan(private val callback: DetailBinding.LinkOpener, private val url: String?) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        // A null url throws here, at click time.
        callback.accept(url!!)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
        ds.color = Color.BLUE
    }
}
