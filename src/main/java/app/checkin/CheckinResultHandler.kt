package app.checkin

import com.galdatec.hatch.R
import app.binding.Banner
import app.binding.ErrorBanner
import app.commerce.HomeViewModel
import app.conversations.UnreadCountResult
import app.feed3.FeedState
import app.stash.Logger2
import app.stash.simpleName
import app.ui.OneShotEvent
import androidx.lifecycle.ViewModel
import address.regions.AppError
import address.regions.Either

// kind 0 serves CheckinViewModel, any other value serves HomeViewModel.
class CheckinResultHandler(
    private val viewModel: ViewModel,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(error: Any?) {
        when (kind) {
            0 -> {
                val err = error as AppError
                Logger2.logWarning((viewModel as CheckinViewModel).simpleName(), "Failed to load item - $err", null)
                with(viewModel) {
                    loadingState.setEnabled(false)
                    val banner = when (err) {
                        AppError.Unexpected -> Banner.PlaceholderBanner(
                            action = ErrorBanner(
                                errorMessageResource = R.string.error_activity_retrieve_failure,
                                reloadTarget = ReloadTarget(this),
                            ),
                        )
                        AppError.Forbidden -> Banner.ActionBanner(
                            errorBannerData = ErrorBanner(
                                errorMessageResource = R.string.error_activity_not_visible,
                                reloadTarget = RetryTarget(this),
                            ),
                        )
                        else -> Banner.ActionBanner(
                            errorBannerData = ErrorBanner(reloadTarget = StoreService(this)),
                        )
                    }
                    dialogLiveData.setValue(OneShotEvent(banner))
                }
            }
            else -> {
                with(viewModel as HomeViewModel) {
                    if (error is Either.Right<*>) {
                        val unreadCountResult = error.b as UnreadCountResult
                        updateBannerState(unreadCountResult.unreadMessagesCount, unreadCountResult.didUserSendAnyMessages)
                        storeState.setValue(
                            FeedState(unreadCount = unreadCountResult.unreadMessagesCount),
                        )
                    } else {
                        storeState.setValue(FeedState(unreadCount = 0))
                    }
                }
            }
        }
    }
}
