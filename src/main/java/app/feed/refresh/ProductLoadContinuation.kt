/*
 * Loads the wishlist from preferences and turns the outcome into screen state: the loading, list
 * and switch flags, the stored wishlist, and the adapter items.
 */
package app.feed.refresh

import app.profile.favorites.WishlistAdapterItem
import app.ui.OneShotEvent
import address.regions.Either

/**
 * Fetch the wishlist/favorites from the product favorites pipeline.
 */
internal suspend fun ProductFavoritesViewModel.loadWishlistContinuation() {
        // On failure the flags are cleared and a one-shot load event is posted. On success the
        // wishlist is kept on the view model before any items are built.
        when (val result = preferences.loadItems()) {
            is Either.Left -> {
                isLoading.value = false
                listFlag.set(false)
                switchFlag.set(false)
                loadEvents.value = OneShotEvent(Unit)
            }
            is Either.Right -> {
                val wishlist = result.value

                this.wishlist = wishlist

                val name = wishlist.storeName

                if (wishlist.wishlistItems.isEmpty()) {
                    listFlag.set(false)
                    switchFlag.set(false)

                    // An empty wishlist gets a zero-count header, the no-results row, and a
                    // suggestions row only when suggestions exist.
                    val items = mutableListOf<WishlistAdapterItem>()

                    // Header
                    items.add(WishlistAdapterItem.TotalCountItem(0))

                    // Empty state
                    items.add(WishlistAdapterItem.NoResultsItem)

                    // Add suggestions if available
                    if (wishlist.mayWeSuggestItems.isNotEmpty()) {
                        items.add(WishlistAdapterItem.MayWeSuggestItem(wishlist.mayWeSuggestItems))
                    }

                    itemsList.value = items
                } else {
                    if (name != null) {
                        storeNameText.value = name
                    }

                    val shareUrl = wishlist.shareUrl
                    // listFlag follows whether a share URL is present, and switchFlag follows
                    // whether a store name is present. storeNameText is only overwritten when the
                    // name is non-null.
                    listFlag.set(!shareUrl.isNullOrEmpty())
                    switchFlag.set(!name.isNullOrEmpty())

                    if (isActive.get()) {
                        buildGridItems()
                    } else {
                        buildListItems()
                    }
                }
                isLoading.value = false
            }
        }
    
}
