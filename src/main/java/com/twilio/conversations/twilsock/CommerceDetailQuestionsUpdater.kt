package com.twilio.conversations.twilsock

import androidx.core.view.isVisible
import app.feed.listeners.CommerceDetailBackClickListener
import app.feed3.MyFavoriteStoreFeedItem
import com.galdatec.hatch.R
import com.galdatec.hatch.feed.presentation.view.CommerceDetailFragment

internal fun CommerceDetailFragment.renderNotOpenState(storeState: MyFavoriteStoreFeedItem?) {
    // Content and both titles show only when a store state is present. With null, all three hide
    // and nothing else is touched.
    binding.content.root.isVisible = storeState != null
    binding.gotQuestionsTitle.isVisible = storeState != null
    binding.chatWithStoreTitle.isVisible = storeState != null
    storeState?.let {
        binding.content.favorite.setFavorite(storeState)
        // Text colour follows the open state. If colors is null, null is passed on.
        binding.content.favorite.setColors(
            binding.content.favorite.colors?.copy(
                textColor = if (storeState.isOpen) R.color.blood_5 else R.color.snow_6
            )
        )
        binding.content.favorite.container.setOnClickListener(
            CommerceDetailBackClickListener(
                this
            )
        )
    }
}
