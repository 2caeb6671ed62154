/*
 * Refreshes the home view model's store state. After refresh(), a missing or empty member store id
 * clears homeState right away, then the store updates use case runs with a CheckinEventHandler for
 * its result. The nested callback forwards unread counts to onUnreadMessagesCountChangeCallback.
 */
package app.commerce

import app.checkin.CheckinEventHandler

internal object RefreshStoreCoroutine {
    suspend operator fun invoke(viewModel: HomeViewModel) {
        viewModel.refresh()
        if (viewModel.storeInfo.memberStoreId.isNullOrEmpty()) {
            viewModel.homeState.value = null
        }
        viewModel.storeUpdatesUseCase.execute(Unit, CheckinEventHandler(viewModel, 1))
    }

    internal class UnreadCountChangeCallbackReference(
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
