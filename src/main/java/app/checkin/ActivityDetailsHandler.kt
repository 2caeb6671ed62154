package app.checkin

import app.util.CollectionUtils2
import app.catalog.ActivityDetailItem
import app.commerce.HomeViewModel
import app.conversations.UnreadCountResult
import app.stash.Logger2
import app.stash.simpleName
import androidx.lifecycle.ViewModel
import address.regions.Either

// kind 0 serves CheckinViewModel, any other value serves HomeViewModel.
class ActivityDetailsHandler(
    private val viewModel: ViewModel,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(item: Any?) {
        when (kind) {
            0 -> {
                val details = item as ActivityDetailItem
                with(viewModel as CheckinViewModel) {
                    loadingState.setEnabled(false)
                    Logger2.logDebug(this.simpleName())
                    activityDetailsLiveData.setValue(details)
                    val itemImageUrl = CollectionUtils2.elementOrNull(details.imageLinks) as String?
                    if (itemImageUrl != null) {
                        itemImageUrlLiveData.setValue(itemImageUrl)
                    }
                }
            }
            else -> {
                val result = item as Either<*, *>
                with(viewModel as HomeViewModel) {
                    if (result is Either.Right) {
                        val unreadCountResult = result.b as UnreadCountResult
                        updateBannerState(unreadCountResult.unreadMessagesCount, unreadCountResult.didUserSendAnyMessages)
                    }
                }
            }
        }
    }
}
