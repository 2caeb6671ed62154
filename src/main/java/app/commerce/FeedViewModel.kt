package app.commerce

import android.app.Application
import android.view.View
import app.binding.ScreenState
import app.catalog.ActivityQuery
import app.feed.helpers.FavoriteSection
import app.feed.helpers.SelectContentTracker
import app.feed3.FeedItem
import app.feed3.FeedItemType
import app.ui.state.AppNavigator
import app.ui.state.ButtonState
import app.observable.ObservableValue
import app.product.GetCommerceFeedItems
import app.stash.WebLinks
import app.ui.OneShotEvent
import app.ui.toggle.ToggleableAction
import app.ui.web.UrlFragmentArgs
import androidx.lifecycle.MutableLiveData
import feed.navigation.FeedItemClickHandler
import feed.ui.BaseFeedViewModel
import feed.ui.FloatingBannerSpacingFeedItemSpec
import address.regions.UserProfile
import app.ui.NavigationTarget

class FeedViewModel(
    application: Application,
    navigator: AppNavigator,
    val feedViewModel: StoreListViewState,
    val useCase: UserProfile,
    val eventsUseCase: GetCommerceFeedItems
) : BaseFeedViewModel(application) {

    val bannerItem = FloatingBannerSpacingFeedItemSpec(0, FeedItemType.FLOATING_BANNER_GALDATEC_STORE)

    val adapter = ButtonState(ButtonState.Kind.COMMERCE, useCase, navigator, true)

    val uiState = MutableLiveData<OneShotEvent<NavigationTarget>>()

    val dialogEvents = ObservableValue<OneShotEvent<ScreenState>>()

    /**
     * Switched on while the feed items load and off again once they arrive or fail.
     */
    val refreshTrigger: ToggleableAction<Unit> = ToggleableAction(RefreshProvider(), OnRefreshChange(this))

    /**
     * Forwards the tapped item to the feed view model, except for the banner at the top of the list.
     */
    val itemClickListener = object : SelectContentTracker() {
        // COMMERCE_CARD taps show the banner instead of the default handling; every tap then
        // reaches the banner check below.
        override fun onItemSelected(view: View, item: FeedItem, position: Int) {
            when (item.type) {
                FeedItemType.COMMERCE_CARD -> showBanner()

                else -> sectionAdapter.onItemSelected(view, item, position)
            }
            // The tap counts as the banner only when a floating banner exists and the item is
            // first; with no list it stays false.
            var positionIsBanner = false

            feedViewModel.storeList.value?.let {
                // indexOf returns -1 for an item that is not in the list, so such an item never
                // counts as the banner.
                val index = it.indexOf(item)
                positionIsBanner = isFeedViewModel() && index == 0
            }

            if (!positionIsBanner) {
                feedViewModel.selectedStore.value = item
            }
        }
    }


    /**
     * Contains a default reaction to a tap action on a feed item
     */
    val sectionAdapter = FeedItemClickHandler(FavoriteSection.COMMERCE_FEED, OnTapAction(this))

    /**
     * Kotlin runs initializers in declaration order, so this must stay below refreshTrigger and
     * the handlers that loadItems uses.
     */
    init {
        loadItems(false)
    }

    fun loadItems(ignoreCache: Boolean) {
        // Enabled before the request is made; ResultHandler disables it on either outcome.
        refreshTrigger.enable()

        eventsUseCase.execute2(ActivityQuery(ignoreCache), ResultHandler(this))

    }

    fun showBanner() {
        uiState.value = OneShotEvent(NavigationTarget.CartNavigation(UrlFragmentArgs(WebLinks.shortUrl)))
    }
}
