package app.storelocator

import address.regions.AppError
import address.regions.AsyncTask
import address.regions.UserProfile
import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.flow.AttributeValueAdapter
import app.binding.ScreenState.ContentState
import app.host.AnalyticsTracker
import app.country.LogoutUseCase
import app.store4.FetchStoresUseCase
import app.store4.SearchStoresUseCase
import app.store4.UpdateFavoriteStoreParams
import app.store4.UpdateFavoriteStoreUseCase
import app.stores.model.StoreModel
import app.stores.ui.StoreItemFactory
import app.stores.ui.StoreListContent
import app.stores.ui.StoreUiItem
import app.stores.ui.StoresByCategoryContent
import app.ui.NavigationTarget
import app.ui.OneShotEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The choose-my-store list: every store of the store sync in sections (nearby, then by name), the
 * search by name or city, and choosing a store as the user's favourite. [isSelectable] is the
 * screen's selection mode (a store is picked for another screen, not saved).
 */
class FeedViewModel(
    val isSelectable: Boolean,
    application: Application,
    val userProfile: UserProfile,
    val searchStoresUseCase: SearchStoresUseCase,
    private val analyticsTracker: AnalyticsTracker,
    val updateFavoriteStoreUseCase: UpdateFavoriteStoreUseCase,
    private val logoutUseCase: LogoutUseCase
) : AndroidViewModel(application), KoinComponent {

    /** What the list shows: the sections of every store, or the stores a search found. */
    enum class ContentType { SECTION_LIST, STORES_BY_CATEGORY_LIST }

    /** The map page's view of isLoading (DetailResultHandler). */
    enum class LoadingState { LOADING, DONE }

    /** The store being saved as the favourite, with the words its row shows. */
    data class SelectedStore(val store: StoreModel, val status: StoreUiItem)

    private val fetchStoresUseCase: FetchStoresUseCase by inject()

    val isLoading = MutableLiveData(false)
    val isUpdating = MutableLiveData(false)
    val contentType = MutableLiveData(ContentType.SECTION_LIST)
    val sectionList = MutableLiveData<StoreListContent?>()
    val storesContent = MutableLiveData<StoresByCategoryContent>()
    val dialog = MutableLiveData<OneShotEvent<ContentState>>()
    val error = MutableLiveData<OneShotEvent<AppError>>()
    val navigationEvents = MutableLiveData<OneShotEvent<NavigationTarget>>()
    var selectedStore: SelectedStore? = null

    /** The screen's search: its text and whether it is on (the screen's StoreListHandler clears both as it closes). */
    val searchQuery = ObservableField<String?>()
    val isSearchActive = ObservableBoolean(false)

    /** The list page's binding (FeedBinding): a pull reloads the list, a tap on a section's store or a found store chooses it. */
    val rewardsHistoryListener = RewardsHistoryListener(this)
    val actionHandler = StoreSectionBinder(this)
    val attributeAdapter = AttributeValueAdapter(this)
    val snackbarEvent = ObservableField<OneShotEvent<*>>()
    val refreshEnabled = ObservableBoolean(true)

    /** A search that waits to run; closing the search drops it. */
    var pendingSearch: String? = null
    private var retryAction: (() -> Any?)? = null

    init {
        reload()
    }

    /** Loads every store again, with the nearby ones of the user's store first. */
    fun reload() {
        isLoading.value = true
        contentType.value = ContentType.SECTION_LIST
        fetchStoresUseCase.execute(null, StoreListResultHandler(this))
    }

    fun refresh() = reload()

    /** Searches the stores by [query]; a blank query shows the whole list again. */
    fun search(query: String) {
        if (query.isBlank()) {
            contentType.value = ContentType.SECTION_LIST
            return
        }
        searchStoresUseCase.execute(SearchStoresUseCase.Params(query), StoreListMapper(this))
    }

    /** Saves [store] as the user's favourite store on the server; FavoriteUpdateHandler goes on. */
    fun chooseStore(store: StoreModel) {
        val item = StoreItemFactory.createStoreItem(store, getApplication<Application>().applicationContext)
        selectedStore = SelectedStore(store, item.storeUiDetails)
        isUpdating.value = true
        updateFavoriteStoreUseCase.execute(UpdateFavoriteStoreParams(store), FavoriteUpdateHandler(this))
    }

    /** Raises [error]; [action] is what the error's button does. */
    fun showError(error: AppError, action: () -> Any?) {
        retryAction = action
        this.error.value = OneShotEvent(error)
    }

    /** Runs the action of the last error shown. */
    fun retry() {
        retryAction?.invoke()
    }

    fun logout() {
        AsyncTask.start(logoutUseCase, AsyncTask)
    }
}
