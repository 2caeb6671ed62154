/*
 * Sets a TextView's content from HTML with tappable links, and chooses the input type from a
 * country code.
 */
package app.binding

import android.text.Html
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.widget.TextView

fun TextView.setHtmlText(html: String?) {
    // A null html gives empty text. LinkMovementMethod is set either way so that link spans
    // respond to taps.
    val text = html?.let {
        Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)
    } ?: ""

    this.text = text
    this.movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.setNumericInputType(countryCode: String?) {
    // "US" gets digits only. Any other code, including null, gets text input with the all-capitals
    // flag.
    this.inputType = if (countryCode == "US") {
        InputType.TYPE_CLASS_NUMBER
    } else {
        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
    }
}
