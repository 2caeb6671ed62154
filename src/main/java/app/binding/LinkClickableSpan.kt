/*
 * A clickable text span that hands its URL to a StringCallback when tapped, then cancels the
 * view's pending input events.
 */
package app.binding

import android.text.style.ClickableSpan
import android.view.View

public class LinkClickableSpan constructor(
    private val url: String,
    private val linkHandler: StringCallback
) : ClickableSpan() {

    override fun onClick(view: View) {
        linkHandler.accept(url)
        view.cancelPendingInputEvents()
    }

}
