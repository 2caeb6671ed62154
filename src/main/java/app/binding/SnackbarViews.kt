/*
 * Shows one-shot messages as Snackbars; both functions return without showing anything for a null
 * event or no content. showSnackbar formats a FormattedMessage from its string resource and
 * arguments. With a banner it stays indefinitely and gets an action, otherwise it shows for the
 * long duration; either way the text may span five lines. showCustomSnackbar replaces the
 * Snackbar's content with an inflated title layout pinned to the top of the parent view.
 */
package app.binding

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.OneShotEvent
import com.google.android.material.snackbar.Snackbar
import com.galdatec.hatch.R

fun showSnackbar(view: View, messageEvent: OneShotEvent<*>?) {
    messageEvent ?: return
    val message = messageEvent.getContentIfNotHandled() as FormattedMessage? ?: return
    val text = view.resources.getString(message.resId, *message.args)
    // A banner selects the indefinite duration, so the action is how the message goes away.
    Snackbar.make(view, text, message.banner?.let { Snackbar.LENGTH_INDEFINITE } ?: Snackbar.LENGTH_LONG)
        .apply { message.banner?.let { setAction(context.getText(it.messageRes), ErrorBannerDismissListener(it)) } }
        .apply { this.view.findViewById<TextView>(R.id.snackbar_text)?.let { it.maxLines = 5 } }
        .show()
}

fun showCustomSnackbar(view: View, messageEvent: OneShotEvent<*>?) {
    messageEvent ?: return
    val message = messageEvent.getContentIfNotHandled() as ResourceIdHolder? ?: return
    // The Snackbar is anchored on the parent, so the given view must have a View parent.
    val rootView = view.parent as View
    Snackbar.make(rootView, "", Snackbar.LENGTH_LONG).apply {
        val layout = this@apply.view as FrameLayout
        // Clears the default text and action views so only the custom layout remains.
        layout.removeAllViews()
        (layout.layoutParams as FrameLayout.LayoutParams).apply {
            // Top gravity moves the bar from its default bottom position; this relies on
            // FrameLayout params.
            gravity = Gravity.TOP
            layout.layoutParams = this
        }
        layout.setBackgroundColor(layout.resources.getColor(R.color.colorSnackbarBackground, null))
        val snackView = LayoutInflater.from(rootView.context)
            .inflate(R.layout.layout_custom_snackbar, layout, false)
        // The inflated layout must contain snackbar_title, or the !! throws.
        snackView.findViewById<TextView>(R.id.snackbar_title)!!.text =
            rootView.resources.getString(message.resId)
        layout.addView(snackView)
    }.show()
}
