/*
 * Shows an info dialog inside a container from a one-shot InfoDialogParam event. The adapter hides
 * the keyboard, clears the container, inflates the dialog layout, and fills in the message and
 * title. It configures one button or two, depending on whether a negative action is given. Each
 * click listener is built with the container and the full params, and the listener classes decide
 * what each button does.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.ui.OneShotEvent
import app.ui.hideKeyboard
import com.galdatec.hatch.R

/**
 * Internal, so the Java click listeners can call it; BannerBindings keeps its own private helper.
 */
internal fun ViewGroup.clearViewGroup() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }

    if (childCount != 0) {
        removeAllViews()
    }
}

@BindingAdapter("infodialog")
fun ViewGroup.bindInfoDialog(params: OneShotEvent<InfoDialogParam>?) {
    // An event that is null or yields no content leaves the container unchanged.
    params?.getContentIfNotHandled()?.also { dialogParams ->
        hideKeyboard()
        clearViewGroup()

        /* Inflate the dialog layout. */
        val dialogView = LayoutInflater.from(context)
            .inflate(2131558568, this, false)

        /* Bind the dialog content. */
        with(dialogParams) {
            // A blank description leaves the message view's text as inflated.
            val message = if (description.isBlank()) {
                null
            } else {
                description
            }

            if (message != null) {
                dialogView.findViewById<TextView>(R.id.info_dialog_message)!!.text = message
            }

            // Unlike the message, the title is always assigned, so a blank title sets the view's
            // text to null and clears what the layout held.
            val title = if (title.isBlank()) {
                null
            } else {
                title
            }
            dialogView.findViewById<TextView>(R.id.tv_title)!!.text = title

            // Because negativeStyle is a local val, the null check smart-casts it to non-null in
            // the else branch.
            val (positiveStyle, negativeStyle) = positiveButtonAction to negativeButtonAction
            // action_button carries the positive action when only one action is given, and the
            // negative action when both are given.
            if (negativeStyle == null) {
                /* Display only the primary button. */
                /* Configure the primary action button. */
                dialogView.findViewById<Button>(R.id.action_button)?.apply {
                    setText(positiveStyle.messageRes)
                    setOnClickListener(
                        CollapseAndRunListener(
                            this@bindInfoDialog,
                            dialogParams
                        )
                    )
                }
            } else {
                /* Display both the primary and secondary buttons. */
                /* Configure the positive action button. */
                dialogView.findViewById<Button>(R.id.pos_action_button)?.apply {
                    // pos_action_button is made visible only in the two-button case; otherwise it
                    // keeps its inflated visibility.
                    visibility = View.VISIBLE
                    setText(positiveStyle.messageRes)
                    setOnClickListener(
                        CollapseAndRunSecondaryListener(
                            this@bindInfoDialog,
                            dialogParams
                        )
                    )
                }

                /* Configure the negative action button. */
                dialogView.findViewById<Button>(R.id.action_button)?.apply {
                    setText(negativeStyle.messageRes)
                    setOnClickListener(
                        PanelCollapseDetailListener(
                            this@bindInfoDialog,
                            dialogParams
                        )
                    )
                }
            }
        }

        // The view is added only after all binding, so the container becomes visible with complete
        // content.
        addView(dialogView)
        visibility = View.VISIBLE
    }
}
