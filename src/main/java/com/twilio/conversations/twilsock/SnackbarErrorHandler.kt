/*
 * Shows a "store no longer available" snackbar with a change-favorites action, at most once per
 * unhandled event. It also recolors the action text with the separator color.
 */
package com.twilio.conversations.twilsock

import app.feed.listeners.CommerceDetailFavoritesClickListener
import app.ui.OneShotEvent
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.galdatec.hatch.R
import com.galdatec.hatch.feed.presentation.view.CommerceDetailFragment

internal fun CommerceDetailFragment.showErrorMessage(event: OneShotEvent<Unit>) {
    // The snackbar is shown only when getContentIfNotHandled returns non-null.
    if (event.getContentIfNotHandled() != null) {
        // A duration of -1 is Snackbar.LENGTH_SHORT.
        Snackbar
            .make(
                binding.root,
                resources.getString(R.string.store_is_no_longer_available),
                -1
            )
            .setAction(
                resources.getString(R.string.favorite_store_change_favorites),
                CommerceDetailFavoritesClickListener(this)
            ).apply {
                // The casts assume the snackbar view's first child is a SnackbarContentLayout. A
                // different layout would throw ClassCastException here.
                val textColor = ContextCompat.getColor(requireContext(), R.color.separator)
                ((this.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(textColor)
            }
            .show()
    }
}
