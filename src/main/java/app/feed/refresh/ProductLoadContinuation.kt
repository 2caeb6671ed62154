package app.feed.refresh

import app.profile.favorites.FavoritesListItem
import app.ui.OneShotEvent
import address.regions.Either

/**
 * Fetch the wishlist/favorites from the product favorites pipeline.
 */
internal suspend fun ProductFavoritesViewModel.loadWishlistContinuation() {
        // On failure, loading is cleared, sharing and the store name are disabled, and a one-shot
        // event is fired.
        when (val result = preferences.fetchWishlist()) {
            is Either.Left -> {
                loading.value = false
                shareEnabled.setEnabled(false)
                storeNameEnabled.setEnabled(false)
                loadEvents.value = OneShotEvent(Unit)
            }
            is Either.Right -> {
                val wishlist = result.value

                // Kept so that removal tracking can read listId and listName later.
                wishlistResult = wishlist

                val name = wishlist.storeName

                // An empty wishlist shows a header, the empty state and any suggestions, and
                // leaves storeNameText untouched.
                if (wishlist.wishlistItems.isEmpty()) {
                    shareEnabled.setEnabled(false)
                    storeNameEnabled.setEnabled(false)

                    val items = mutableListOf<FavoritesListItem>()

                    // Header
                    items.add(FavoritesListItem.Header(0))

                    // Empty state
                    items.add(FavoritesListItem.Empty)

                    // Add suggestions if available
                    if (wishlist.mayWeSuggestItems.isNotEmpty()) {
                        items.add(FavoritesListItem.Suggestions(wishlist.mayWeSuggestItems))
                    }

                    itemsList.value = items
                } else {
                    // A null name keeps the previous text. An empty name still overwrites it and
                    // disables the store name.
                    if (name != null) {
                        storeNameText.value = name
                    }

                    val shareUrl = wishlist.shareUrl
                    shareEnabled.setEnabled(!shareUrl.isNullOrEmpty())
                    storeNameEnabled.setEnabled(!name.isNullOrEmpty())

                    if (layoutFlag.getEnabled()) {
                        buildGridItems()
                    } else {
                        buildListItems()
                    }
                }
                // Cleared only after the item list is built.
                loading.value = false
            }
        }
    
}
