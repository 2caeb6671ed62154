package app.commerce

import app.handlers.StoreRefreshCallback

internal object RefreshStoreCoroutine {
    suspend operator fun invoke(viewModel: HomeViewModel) {
        viewModel.refresh()
        // A null or empty store number counts as no store chosen, so homeState is given null
        // before the store update request starts.
        if (viewModel.storeInfo.storeNumber.isNullOrEmpty()) {
            viewModel.homeState.j(null)
        }
        viewModel.storeUpdatesUseCase.execute(Unit, StoreRefreshCallback(viewModel, 1))
    }

    /**
     * Forwards each unread-count change to the view model with both values unchanged.
     */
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
