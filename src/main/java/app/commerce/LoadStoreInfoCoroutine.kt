/*
 * Loads the member's favourite store into HomeViewModel. It refreshes, syncs the store list and
 * looks up storeInfo.memberStoreId in it. On a match it fetches the store's chat state, formats
 * the name and hours, publishes a MyFavoriteStoreFeedItem to homeState and starts the
 * unread-message count loader. The no-number and no-match paths make none of those calls.
 */
package app.commerce

import app.feed3.FeedState
import app.feed3.MyFavoriteStoreFeedItem
import app.checkin.ActivityDetailsHandler
import app.conversations.GetUnreadMessagesCountParams
import app.store4.GaldatecStoreChatStateParams
import app.stores.formatStoreHours
import app.stores.formatStoreName
import address.regions.Either

internal object LoadStoreInfoCoroutine {
    suspend operator fun invoke(viewModel: HomeViewModel) {
        viewModel.refresh()

        val storesResult = viewModel.dismissTracker.syncStores()
        val stores =
            if (storesResult is Either.Right) storesResult.value else emptyList()

        val storeNumber = viewModel.storeInfo.memberStoreId
        // With no store number there is no lookup and no state change. Matching ignores case, so
        // "a12" matches "A12". When a number has no match, homeState is given null, storeState is
        // given FeedState(0), and nothing further runs.
        val storeMetaItem =
            if (storeNumber.isNullOrEmpty()) {
                null
            } else {
                stores.find { storeItem ->
                    storeItem.storeId().equals(viewModel.storeInfo.memberStoreId, ignoreCase = true)
                }
                    ?: run {
                        viewModel.homeState.value = null
                        viewModel.storeState.value = FeedState(0)
                        null
                    }
            }

        // Set on every path: the matched store, or null when there is no number or no match.
        viewModel.favoriteStore = storeMetaItem
        storeMetaItem?.let {
            val storeChatEnabledParams = GaldatecStoreChatStateParams(storeMetaItem.storeId())
            val unreadConversationsResult = viewModel.bannerStore.fetch(storeChatEnabledParams)
            val hasUnreadConversations =
                if (unreadConversationsResult is Either.Right) unreadConversationsResult.value == true else false

            val applicationContext = viewModel.context.applicationContext
            val storeName = formatStoreName(storeMetaItem, applicationContext)
            val storeHoursSummary = formatStoreHours(storeMetaItem, applicationContext)

            val myFavoriteStoreFeedItem =
                MyFavoriteStoreFeedItem(
                    storeName,
                    storeHoursSummary,
                    0,
                    storeMetaItem.isOpen,
                    hasUnreadConversations,
                    storeMetaItem.showWaitlistJoinButton,
                    false,
                )

            // postValue hands both updates to the main thread instead of setting them now, and
            // storeState is cleared before homeState receives the item.
            viewModel.storeState.postValue(null)
            viewModel.homeState.postValue(myFavoriteStoreFeedItem)

            val getUnreadMessagesCountParams =
                GetUnreadMessagesCountParams(
                    UnreadCountChangeCallbackReference(viewModel),
                )

            // The unread-count loader gets a callback that forwards count changes to the view
            // model, plus ActivityDetailsHandler for its result.
            viewModel.bannerLoader.execute(
                getUnreadMessagesCountParams,
                ActivityDetailsHandler(viewModel, 1),
            )
        }
    }

    private class UnreadCountChangeCallbackReference(
        private val viewModel: HomeViewModel,
    ) : Function2<Int, Boolean, Unit> {
        override fun invoke(
            feedItemsCount: Int,
            totalUnreadConversations: Boolean,
        ) {
            viewModel.onUnreadMessagesCountChangeCallback(
                feedItemsCount = feedItemsCount,
                totalUnreadConversations = totalUnreadConversations,
            )
        }
    }
}
