package homefeed

import androidx.lifecycle.SavedStateHandle
import com.galdatec.hatch.feed.presentation.HomeFeedFragment

/**
 * A screen above the home feed asks it to refresh by setting "shouldRefreshFeed" on the main
 * screen's back stack entry: the feed then fetches its store details again and the flag is
 * cleared, so the refresh runs once.
 */
class FeedRefreshHandler(
    private val fragment: HomeFeedFragment,
    private val savedStateHandle: SavedStateHandle,
) : (Boolean) -> Unit {
    override fun invoke(shouldRefresh: Boolean) {
        if (shouldRefresh) {
            fragment.viewModel.fetchStoreDetails()
            savedStateHandle["shouldRefreshFeed"] = false
        }
    }
}
