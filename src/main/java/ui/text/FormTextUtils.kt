/*
 * Helpers that wire up form fields and legal text. One attaches an analytics focus listener
 * labelled by form field. The other two turn named phrases inside a TextView's existing text into
 * clickable spans. Each span helper copies the current text into a Spannable, marks the first
 * occurrence of each name, then sets LinkMovementMethod and puts the text back as spannable.
 * Without the movement method, taps would not reach the spans.
 */
package ui.text

import app.binding.LinkClickableSpan
import app.binding.StringCallback
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.analytics.AnalyticsEvent
import androidx.navigation.Navigation
import com.galdatec.hatch.R

object FormTextUtils {
    /**
     * Replaces the view's focus listener with one that reports a FormFocus event carrying the
     * field's lowercase label; for example, ZIP gives "zip". The when has no else branch, so any
     * new FormField entry needs a label here before this compiles.
     */
    @JvmStatic
    fun attachFocusLabel(view: EditText, field: FormField) {
        val fieldStr =
            when (field) {
                FormField.FIRST_NAME -> "first name"
                FormField.LAST_NAME -> "last name"
                FormField.EMAIL -> "email"
                FormField.PHONE -> "phone"
                FormField.COUNTRY -> "country"
                FormField.ADDRESS -> "address"
                FormField.CITY -> "city"
                FormField.STATE -> "state"
                FormField.ZIP -> "zip"
                FormField.PASSWORD -> "password"
            }
        view.onFocusChangeListener = FormFieldFocusListener(AnalyticsEvent.FormFocus(fieldStr))
    }

    /** Makes the privacy and terms link names in the text clickable, handing their targets to [linkHandler]. */
    @JvmStatic
    fun linkifyTerms(
        textView: TextView,
        privacyLinkName: String,
        privacyLinkTarget: String,
        termsLinkName: String,
        termsLinkTarget: String,
        linkHandler: StringCallback?
    ) {
        // Without a handler (no view model bound yet) the text stays plain.
        linkHandler ?: return
        val text = Spannable.Factory.getInstance().newSpannable(textView.text)
        // indexOf finds only the first occurrence. A name missing from the text yields -1 and no
        // span, while the other link can still be made.
        val privacyPolicyIndex = text.indexOf(privacyLinkName)
        if (privacyPolicyIndex >= 0) {
            // Each span holds its target string and hands it to linkHandler when clicked.
            val clickableSpan = LinkClickableSpan(privacyLinkTarget, linkHandler)

            text.setSpan(
                clickableSpan,
                privacyPolicyIndex,
                privacyPolicyIndex + privacyLinkName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val termsIndex = text.indexOf(termsLinkName)
        if (termsIndex >= 0) {
            val clickableSpan = LinkClickableSpan(termsLinkTarget, linkHandler)

            text.setSpan(
                clickableSpan,
                termsIndex,
                termsIndex + termsLinkName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The movement method and spannable text are set even when neither name was found.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(text, TextView.BufferType.SPANNABLE)
    }

    /** Makes the link name in the text clickable; a click navigates to the privacy policy screen. */
    @JvmStatic
    fun linkifyLink(
        textView: TextView,
        linkName: String,
        linkHandler: StringCallback?
    ) {
        val text = Spannable.Factory.getInstance().newSpannable(textView.text)
        // The click target does not depend on linkName, which only decides where the span is
        // placed.
        val linkIndex = text.indexOf(linkName)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // findNavController searches up from the clicked view for a NavController and
                // throws if the TextView is not inside a navigation host.
                val navController = Navigation.findNavController(widget)
                navController.navigate(R.id.caPrivacyPolicy, null, null, null)
            }
        }
        if (linkIndex >= 0) {
            text.setSpan(
                clickableSpan,
                linkIndex,
                linkIndex + linkName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(text, TextView.BufferType.SPANNABLE)
    }
}
