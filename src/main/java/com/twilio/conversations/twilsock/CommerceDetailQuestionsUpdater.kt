/*
 * Renders the store card of the commerce detail screen in its not-open state. The card and both
 * titles are visible only when a store item is given. When one is given, the favorite view is
 * filled, recolored and set to navigate back on click.
 */
package com.twilio.conversations.twilsock

import androidx.core.view.isVisible
import app.feed.listeners.CommerceDetailBackClickListener
import app.feed.spec.MyFavoriteStoreFeedItemSpec
import app.feed3.MyFavoriteStoreFeedItem
import com.galdatec.hatch.R
import com.galdatec.hatch.feed.presentation.view.CommerceDetailFragment

internal fun CommerceDetailFragment.renderNotOpenState(storeState: MyFavoriteStoreFeedItem?) {
    binding.content.root.isVisible = storeState != null
    binding.gotQuestionsTitle.isVisible = storeState != null
    binding.chatWithStoreTitle.isVisible = storeState != null
    storeState?.let {
        binding.content.includedFavorite.setFavorite(storeState)
        // The colors are rebuilt from the view's current spec. If that spec is null, setColors
        // receives null.
        binding.content.includedFavorite.setColors(
            binding.content.includedFavorite.colors?.let {
                // The first color is blood_5 for an open store and snow_6 otherwise. The status
                // color and the unread-messages visibility are carried over unchanged.
                MyFavoriteStoreFeedItemSpec(if (storeState.isOpen) R.color.blood_5 else R.color.snow_6, it.storeStatusColor, it.unreadChatMessagesVisibility)
            }
        )
        binding.content.includedFavorite.container.setOnClickListener(
            CommerceDetailBackClickListener(
                this
            )
        )
    }
}
