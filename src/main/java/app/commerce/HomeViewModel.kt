package app.commerce

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.conversations.GetUnreadMessagesCountUseCase
import app.feed3.FeedState
import app.feed3.MyFavoriteStoreFeedItem

/**
 * The home feed's view model (HomeFeedFragment, activity-scoped): the favorite store card and the
 * unread messages of the user's store chat. [bannerLoader] counts the unread messages.
 */
class HomeViewModel(
    val bannerLoader: GetUnreadMessagesCountUseCase,
) : ViewModel() {

    /** The favorite store card; null when no store is chosen or the chosen one was not found. */
    val homeState = MutableLiveData<MyFavoriteStoreFeedItem?>()

    /** The favorite store's chat state: how many messages are unread. */
    val storeState = MutableLiveData<FeedState?>()

    /** Whether the user has sent any message in the store chats, as last counted. */
    var didUserSendAnyMessages = false

    /** Puts the unread count on the favorite store card, if one is shown. */
    fun updateBannerState(unreadMessagesCount: Int, didUserSendAnyMessages: Boolean) {
        this.didUserSendAnyMessages = didUserSendAnyMessages
        val store = homeState.value ?: return
        homeState.value = store.copy(unreadMessagesCount = unreadMessagesCount)
    }

    /** A later change of the unread count: the card and the chat state both take it. */
    fun onUnreadMessagesCountChangeCallback(feedItemsCount: Int, totalUnreadConversations: Boolean) {
        updateBannerState(feedItemsCount, totalUnreadConversations)
        storeState.value = FeedState(unreadCount = feedItemsCount)
    }

    companion object {
        /** [updateBannerState] of [viewModel], for the Java callers. */
        @JvmStatic
        fun updateBannerState(viewModel: HomeViewModel, unreadMessagesCount: Int, didUserSendAnyMessages: Boolean) =
            viewModel.updateBannerState(unreadMessagesCount, didUserSendAnyMessages)
    }
}
