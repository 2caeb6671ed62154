package app.commerce

import android.app.Application
import android.content.Context
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import address.regions.AsyncTask
import address.regions.UserProfile
import app.backend.StaticContentLoader
import app.binding.ScreenState
import app.breadcrumb.BreadcrumbRecorder
import app.conversations.ConversationParticipantFinder
import app.conversations.GetUnreadMessagesCountUseCase
import app.conversations.StoreSyncTask
import app.country.RefreshProfileParams
import app.country.RefreshProfileUseCase
import app.country.LogoutUseCase
import app.di2.GeofenceSyncUseCase
import app.feed.helpers.FavoriteSection
import app.feed.helpers.SelectContentTracker
import app.feed2.ModelHolder
import app.feed3.FeedItem
import app.feed3.FeedItemType
import app.feed3.FeedState
import app.feed3.MyFavoriteStoreFeedItem
import app.model.Store
import app.product.GetHomeFeedItems
import app.profile2.AuthRepository
import app.store4.GetStoreChatStateUseCase
import app.stores.ui.StoreItemFactory
import app.ui.NavigationTarget
import app.ui.OneShotEvent
import app.ui.state.AppNavigator
import app.ui.state.ButtonState
import app.ui.toggle.ToggleableAction
import com.galdatec.hatch.R
import com.galdatec.hatch.uicommon.navigation.MainScreenLink
import feed.navigation.ActionToStoreDetail
import feed.navigation.FeedItemClickHandler
import feed.navigation.MainScreenLinkNavigation
import feed.ui.BaseFeedViewModel
import feed.ui.FloatingBannerSpacingFeedItemSpec
import hours.StoreHoursFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The home feed's view model (HomeFeedFragment, activity-scoped): the feed's items
 * ([feedItemsUseCase], loaded by LoadItemsCoroutine on each [refresh]), the favorite store card
 * and the unread messages of the user's store chat ([bannerLoader]). As it starts and on pull to
 * refresh it loads the user's profile ([profileUseCase], FeedLoadResultHandler), then the favorite
 * store ([dismissTracker]: the stores, [bannerStore]: its chat state; LoadStoreInfoCoroutine) or,
 * with none chosen, the user's store chats ([storeUpdatesUseCase]; RefreshStoreCoroutine), and
 * each of those the feed. [storeRepository] tells whether the user is still signed in,
 * [userRepository] records the breadcrumb of an invalid user state and [logoutUseCase] signs such
 * a user out.
 */
class HomeViewModel internal constructor(
    application: Application,
    navigator: AppNavigator,
    val feedItemsUseCase: GetHomeFeedItems,
    val feedRepository: StaticContentLoader,
    @JvmField var storeInfo: UserProfile,
    internal val checkinEvent: GeofenceSyncUseCase,
    val bannerLoader: GetUnreadMessagesCountUseCase,
    val storeRepository: AuthRepository,
    val userRepository: BreadcrumbRecorder,
    val logoutUseCase: LogoutUseCase,
    val profileUseCase: RefreshProfileUseCase,
    val dismissTracker: StoreSyncTask,
    val bannerStore: GetStoreChatStateUseCase,
    val storeUpdatesUseCase: ConversationParticipantFinder,
) : BaseFeedViewModel(application) {

    /** The favorite store card; null when no store is chosen or the chosen one was not found. */
    @JvmField val homeState = MutableLiveData<MyFavoriteStoreFeedItem?>()

    /** The favorite store's chat state: how many messages are unread. */
    val storeState = MutableLiveData<FeedState?>()

    /** Set to true once the feed has answered, with its items or an error. */
    val isLoggedIn = MutableLiveData<Boolean>()

    /** The home feed's list: the items that the feed shows and the one selected last. */
    @JvmField val feedViewModel = StoreListViewState()

    /** Completed by the feed's first answer; the main screen's loading overlay waits for it. */
    val loadingState = Job()

    /** Where the list leaves room for the floating store banner, once the feed has loaded. */
    @JvmField var bannerState: FloatingBannerSpacingFeedItemSpec? = null

    /** Whether the list leaves room for the floating store banner. */
    @JvmField val bannerEnabled = ObservableBoolean(true)

    /** The error that the feed shows in place of its list (ErrorLayoutBindings). */
    @JvmField val errorEvent = ObservableField<OneShotEvent<ScreenState>>()

    /** Where a tapped card leads; the feed's binding navigates there in the activity. */
    @JvmField val navEvents = MutableLiveData<OneShotEvent<NavigationTarget>>()

    /** The favourite store of the card, as LoadStoreInfoCoroutine found it. */
    @JvmField var favoriteStore: Store? = null

    /**
     * Opens the detail screen of a tapped card; the favourite store card (the list's banner row)
     * opens the store chat from its chat box (the binding's contactCard) and the store's details
     * from its other parts.
     */
    @JvmField val itemClickListener = object : SelectContentTracker() {
        private val cards = FeedItemClickHandler(FavoriteSection.HOME, OnTapAction(this@HomeViewModel))

        override fun onItemSelected(view: View, item: FeedItem, position: Int) {
            if (item.type != FeedItemType.FLOATING_BANNER_MY_FAVORITE_STORE) return cards.onItemSelected(view, item, position)
            navEvents.value = OneShotEvent(if (view.id == R.id.chatSubtitle)
                NavigationTarget.CartNavigation(MainScreenLinkNavigation(MainScreenLink.Chat.TwilioChat)) else storeDetails() ?: return)
        }
    }

    /** The home feed's list has no footer actions. */
    @JvmField val urlClickListener: ModelHolder? = null

    /** The feed's header: the user's points and the scan button. */
    @JvmField val feedConfig = ButtonState(ButtonState.Kind.STASH, storeInfo, navigator, true)

    /** Pull to refresh: on while the feed loads again. */
    @JvmField val retryLoader: ToggleableAction<Unit> = ToggleableAction(RefreshProvider()) { fetchStoreDetails() }

    /** Sent when the feed has loaded without check-in activities. */
    val feedLoadedEvent = FeedLoadedEvent()

    /** The first start of the home feed collects no unread count (HomeFeedFragment.onStart). */
    var isFirstLoad = true

    /** Whether the user has sent any message in the store chats, as last counted. */
    var didUserSendAnyMessages = false

    val context: Context
        get() = getApplication()

    init {
        fetchStoreDetails()
    }

    /** Loads the user's profile, then the favorite store card and the feed (FeedLoadResultHandler). */
    fun fetchStoreDetails() {
        retryLoader.enable()
        val profile = storeInfo
        profileUseCase.execute(
            RefreshProfileParams(profile.sessionExpiration, profile.sessionLength, profile.sessionId, profile.stashId),
            FeedLoadResultHandler(this),
        )
    }

    /** Loads the feed's items again; the refresh indicator stays on until they have arrived. */
    fun refresh() {
        retryLoader.enable()
        viewModelScope.launch {
            LoadItemsCoroutine(this@HomeViewModel)
            retryLoader.disable()
        }
    }

    /** The feed's list as it shows now. */
    fun feedItems(): List<FeedItem> = feedViewModel.storeList.value.orEmpty()

    /** The favourite store's details (ChooseMyStoreDetailsFragment); null until its card has loaded. */
    fun storeDetails(): NavigationTarget? = favoriteStore?.let { store ->
        val details = StoreItemFactory.createStoreItem(store, context).storeUiDetails
        NavigationTarget.CartNavigation(ActionToStoreDetail(store.id, details.title, details.address, details.closesAt, details.status,
            store.latitude, store.longitude, StoreHoursFormatter.workingHours(store), store.phoneNumber, true, details.isOpen, store))
    }

    /** Signs out a user whose session the app can no longer use. */
    fun handleInvalidUserState() {
        AsyncTask.start(logoutUseCase, AsyncTask)
    }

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

    /** A tapped card's navigation goes to [navEvents]. */
    private class OnTapAction(private val viewModel: HomeViewModel) : (OneShotEvent<out NavigationTarget>) -> Unit {
        override fun invoke(event: OneShotEvent<out NavigationTarget>) {
            @Suppress("UNCHECKED_CAST")
            viewModel.navEvents.value = event as OneShotEvent<NavigationTarget>
        }
    }

    companion object {
        /** [updateBannerState] of [viewModel], for the Java callers. */
        @JvmStatic
        fun updateBannerState(viewModel: HomeViewModel, unreadMessagesCount: Int, didUserSendAnyMessages: Boolean) =
            viewModel.updateBannerState(unreadMessagesCount, didUserSendAnyMessages)
    }
}
