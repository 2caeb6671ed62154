package app.checkin

import app.catalog.ActivityDetailItem
import app.commerce.HomeViewModel
import app.conversations.ConversationParticipantFinder
import app.conversations.GetUnreadMessagesCountParams
import app.feed3.FeedState
import androidx.lifecycle.ViewModel
import address.regions.AppError
import address.regions.Either
import address.regions.fold

// kind 0 serves CheckinViewModel, any other value serves HomeViewModel.
class CheckinEventHandler(
    private val viewModel: ViewModel,
    private val kind: Int,
) : (Any?) -> Unit {

    @Suppress("unchecked_cast")
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                with(viewModel as CheckinViewModel) {
                    (result as Either<AppError, ActivityDetailItem>).fold(
                        ifLeft = CheckinResultHandler(this, 0),
                        ifRight = ActivityDetailsHandler(this, 0),
                    )
                }
            }
            else -> {
                with(viewModel as HomeViewModel) {
                    if (result is Either.Right<*> &&
                        !(result.b as ConversationParticipantFinder.GetAllConversationResult).conversations.isEmpty()
                    ) {
                        bannerLoader.execute(
                            GetUnreadMessagesCountParams(this::onUnreadMessagesCountChangeCallback),
                            CheckinResultHandler(this, 1),
                        )
                    } else {
                        storeState.setValue(FeedState(unreadCount = 0))
                    }
                }
            }
        }
    }
}
