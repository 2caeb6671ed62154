/*
 * Sets up receipt input views. A receipt field gets a focus listener built from a readable
 * description of that field. A text view gets a message followed by a coloured, clickable link
 * text.
 */
package app.receipt3

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.galdatec.hatch.R
import app.receipt3.ReceiptFieldHint as HexDigits

object ReceiptTextUtils {

    fun setFieldHint(view: EditText, field: HexDigits) {
        // The when is used as an expression with no else. Each new field value therefore needs a
        // description here, or the code will not compile.
        val fieldDescriptionString = when (field) {
            HexDigits.InStoreReceiptNumber -> "in store receipt number"
            HexDigits.InStorePrice -> "in store price"
            HexDigits.InStoreStoreNumber -> "in store store number"
            HexDigits.InStoreStoreCountry -> "in store store country"
            HexDigits.OnlineInvoiceNumber -> "online invoice number"
            HexDigits.OnlineTotal -> "online price"
            HexDigits.OnlineOrderNumber -> "online order number"
            HexDigits.OnlineStashTotal -> "online stash total"
        }

        // Assigning the listener replaces any focus listener already set on the view.
        view.onFocusChangeListener =
            FieldFocusListener(fieldDescriptionString)
    }

    fun setClickableLink(
        textView: TextView,
        message: String,
        linkClickListener: View.OnClickListener
    ) {
        // The single space joining the two parts is why the spans begin at message.length + 1.
        val fullText = message + " " + textView.resources.getString(R.string.where_to_find_receipt_values)
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()


        val clickableLink = object : ClickableSpan() {
            override fun onClick(widget: View) {
                linkClickListener.onClick(widget)
            }
        }

        // The link part starts after the message and the separating space.
        val clickableText = SpannableString(fullText).apply {

            // For example, a message of "Total" (5 chars) makes the link run from index 6 to the
            // end. With inclusive flags, text inserted at either edge joins the span.
            setSpan(
                clickableLink, message.length + 1, length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(textView.resources.getColor(R.color.sunflower, null)),
                message.length + 1, length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        textView.text = clickableText
    }
}
