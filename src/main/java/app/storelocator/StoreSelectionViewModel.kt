/*
 * Backs a store selection screen. Tapping a store through selectionListener rebuilds storeList and
 * updates chatToggle and selectedStore. submitSelectedStore then saves that store through the
 * favorite-store use case. Triggers sent on requests become navigation events through a coroutine
 * tied to the view model's lifetime.
 */
package app.storelocator

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.flow.ItemViewBinder
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.profile2.LogoutUseCase
import app.store4.FetchStoresUseCase
import app.store4.UpdateFavoriteStoreParams
import app.store4.UpdateFavoriteStoreUseCase
import app.stores.ui.ListEntry
import app.stores.ui.StoreInfo
import app.stores.ui.StoresByCategoryContent
import app.stores.ui.StoresByCategoryStoreItem
import app.ui.OneShotEvent
import app.ui.NavigationTarget
import address.regions.EventSender
import androidx.lifecycle.viewModelScope
import feed.navigation.EmptyStoreState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class StoreSelectionViewModel(
    val storesUseCase: FetchStoresUseCase,
    private val favoritesUseCase: UpdateFavoriteStoreUseCase,
    private val application: Application,
    private val locationUseCase: LogoutUseCase
) : AndroidViewModel(application) {

    @JvmField val isLoading = MutableLiveData(false)
    val storeList = ObservableField(StoresByCategoryContent(listOf()))
    val chatToggle = ObservableBoolean(false)
    val navigationEvents = MutableLiveData<OneShotEvent<NavigationTarget>>()
    var selectedStore: StoresByCategoryStoreItem? = null
    val snackbarEvents = MutableLiveData<OneShotEvent<Unit>>()
    val canSubmit = ObservableBoolean(true)

    /** What the listeners outside coroutines ask (EventSender): a Trigger, from the location-unavailable dialog, opens every store. */
    @JvmField val requests = Channel<EventSender.Trigger>(Channel.UNLIMITED).also { channel ->
        viewModelScope.launch {
            // Each request, whatever it holds, emits one navigation to EmptyStoreState. The loop
            // runs on viewModelScope's main dispatcher, so setting LiveData.value is allowed, and
            // it ends when the scope is cancelled. UNLIMITED capacity lets senders enqueue without
            // suspending.
            for (request in channel) navigationEvents.value = OneShotEvent(NavigationTarget.CartNavigation(EmptyStoreState()))
        }
    }

    /** The submit: saves selectedStore as the user's store; ViewModelCallback takes the result. */
    fun submitSelectedStore() {
        // Without a selection, nothing happens and isLoading stays unchanged.
        val store = selectedStore ?: return
        isLoading.value = true
        favoritesUseCase.execute(UpdateFavoriteStoreParams(store.store), ViewModelCallback(this, 0))
    }

    // Toggles the tapped store and clears the selection flag on every other store.
    val selectionListener = object : ItemViewBinder {
        override fun bind(view: View, item: ListEntry) {
            // Entries that are not store items are ignored when tapped, and they are kept
            // unchanged in the rebuilt list.
            if (item !is StoresByCategoryStoreItem) return
            storeList.get()?.items?.let { list ->
                storeList.set(StoresByCategoryContent(list.map { item2 ->
                    if (item2 !is StoresByCategoryStoreItem) return@map item2
                    // For example, tapping a store whose flag is false sets the flag true, sets
                    // chatToggle true and selects that entry. Tapping it again sets them back to
                    // false and null. Every other store gets false.
                    val enabled = if (item2.store.id == item.store.id) {
                        item.storeUiSpec.isChatEnabled.not().also {
                            chatToggle.set(it)
                            selectedStore = if (it) item2 else null
                        }
                    } else {
                        false
                    }
                    // Entries are copied with a new StoreInfo that keeps colorRes, rather than
                    // being changed in place.
                    item2.copy(storeUiSpec = StoreInfo(item2.storeUiSpec.colorRes, enabled))
                }))
            }
        }
    }
}
