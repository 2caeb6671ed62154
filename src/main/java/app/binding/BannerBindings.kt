/*
 * Renders a one-shot Banner event into a ViewGroup. The adapter consumes the event, clears the
 * container, inflates the banner's layout, and fills in the title, message, action button, close
 * button and phone view. It then adds the result and shows the container. The reset and dismiss
 * listeners get the container itself as an argument.
 */
package app.binding

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.binding.Banner.BaseBanner
import app.ui.OneShotEvent
import com.galdatec.hatch.R

/**
 * Hides the group and drops its children, skipping each write that would not change anything.
 */
fun clearViewGroup(group: ViewGroup) = with(group) {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }

    if (childCount != 0) {
        removeAllViews()
    }
}

@BindingAdapter("errorbody")
fun ViewGroup.bindBanner(banner: OneShotEvent<Banner>?) {
    // When the event is null or yields no content, the adapter returns without touching the views.
    val bannerParams = banner?.getContentIfNotHandled() ?: return

    // The no-argument clearViewGroup() call below resolves to the ViewGroup extension, because
    // this file's function needs an explicit argument.
    if (bannerParams is BaseBanner) {
        /* Clear existing views. */
        clearViewGroup()

        /* Inflate the layout from the supplied params. */
        val bannerView = LayoutInflater.from(context)
            .inflate(bannerParams.layoutRes, this, false)

        /* Look up the banner controls. */
        val callButton = bannerView.findViewById<Button>(R.id.call_banner_button)
        // These lookups are nullable, so a layout without one of these controls just skips its
        // binding below.
        val otherPhoneNumber = bannerView.findViewById<TextView>(R.id.other_phone)
        val xButton = bannerView.findViewById<ImageButton>(R.id.close_banner_view)

        /* Bind the view attributes. */
        with(bannerParams) {
            // Blank text leaves the layout's text untouched. Non-blank text uses !!, so the layout
            // must contain the matching view id.
            if (title.isNotBlank()) {
                bannerView.findViewById<TextView>(R.id.error_banner_title)!!.text = title
            }

            if (message.isNotBlank()) {
                bannerView.findViewById<TextView>(R.id.error_banner_message)!!.text = message
            }

            action.also { action ->
                callButton?.apply {
                    setText(action.messageRes)
                    setOnClickListener(ErrorBannerResetListener(this@bindBanner, action))
                }
                xButton?.apply {
                    // The close button is hidden unless the banner is closable, but its dismiss
                    // listener is set either way.
                    visibility = if (closable) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    val dismissListener = MultiTargetClickListener(this@bindBanner, 0)
                    setOnClickListener(dismissListener)
                }
            }
        }

        otherPhoneNumber?.apply {
            // Only ActionStyle.DEFAULT shows the phone view, underlined and dialing its own text
            // when tapped. Every other style hides it.
            when (bannerParams.action.style) {
                ActionStyle.DEFAULT -> {
                    // Or-ing the flag keeps the paint flags already set.
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    visibility = View.VISIBLE
                    setOnClickListener(DialClickListener(this))
                }

                else -> {
                    visibility = View.GONE
                }
            }
        }

        // The view is added only after all binding, so the container becomes visible with filled
        // content.
        addView(bannerView)
        visibility = View.VISIBLE
    }
}
