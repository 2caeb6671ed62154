package app.commerce

import app.checkin.CheckinResultHandler
import app.conversations.GetUnreadMessagesCountParams
import kotlinx.coroutines.CoroutineScope

/**
 * Counts the unread messages of the user's store chats again as the home feed starts (not on its
 * first start): the count and its later changes go to the favorite store card and the chat state
 * of [viewModel].
 */
class UnreadCountCollector(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.bannerLoader.execute(
            GetUnreadMessagesCountParams(viewModel::onUnreadMessagesCountChangeCallback),
            CheckinResultHandler(viewModel, 1),
        )
    }
}
