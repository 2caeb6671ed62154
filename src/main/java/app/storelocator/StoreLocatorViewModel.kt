/*
 * Drives the store locator map and list. loadStoresNear starts a fetch whose StoresLoadedCallback
 * fills stores, markers, selectedMarker and the camera event. selectStore then matches a tapped
 * marker back to a cached store. The click listener either saves the tapped store as favorite,
 * with FavoriteUpdateCallback handling the result, or navigates straight to its details. Both
 * callbacks write this class's public fields directly, which is why loading, stores and the event
 * LiveData are exposed.
 */
package app.storelocator

import android.app.Application
import android.location.Location
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.map.MarkerItem
import app.store4.FetchStoresUseCase
import app.store4.UpdateFavoriteStoreParams
import app.store4.UpdateFavoriteStoreUseCase
import app.flow.ItemViewBinder
import app.profile2.LogoutUseCase
import app.stores.ui.ChooseMyStoreMapUiModel
import app.stores.ui.ListEntry
import app.stores.ui.StoreItemFactory
import app.stores.ui.StoresByCategoryStoreItem
import app.ui.OneShotEvent
import app.markers.MapMarkerEvent
import android.view.View
import feed.navigation.ActionToStoreDetail
import app.ui.NavigationTarget
import app.stores.model.StoreModel
import address.regions.UserProfile
import ranking.StoreHoursFormatter
import com.google.android.gms.maps.CameraUpdate
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class StoreLocatorViewModel(
    private val isFavoritesMode: Boolean,
    private val application: Application,
    val userProfile: UserProfile,
    private val storeLookup: FetchStoresUseCase,
    private val updateFavoriteStoreUseCase: UpdateFavoriteStoreUseCase,
    private val tracker: LogoutUseCase
) : AndroidViewModel(application) {

    /**
     * Stored before each fetch so StoresLoadedCallback can choose the nearby list and add this
     * point to the camera bounds. It may be null.
     */
    var lastLocation: Location? = null
    /**
     * Replaced wholesale by StoresLoadedCallback. It stays empty until a fetch succeeds, and until
     * then selectStore finds nothing.
     */
    val stores = ArrayList<StoreModel>()
    val markers: MutableLiveData<List<MarkerItem>> = MutableLiveData()
    var selectedMarker: MarkerItem? = null
    val selectedStoreEvent: MutableLiveData<ChooseMyStoreMapUiModel> = MutableLiveData()
    val storeDetailEvent: MutableLiveData<OneShotEvent<NavigationTarget>> = MutableLiveData()
    /**
     * Set to true by loadStoresNear and by a favorite update; only the matching callback clears
     * it.
     */
    val loading = MutableLiveData<Boolean>(false)
    val updateFavoriteError: MutableLiveData<OneShotEvent<Unit>> = MutableLiveData()
    val cameraUpdate: MutableLiveData<OneShotEvent<CameraUpdate>> = MutableLiveData()

    fun loadStoresNear(location: Location?) {
        // Both fields are written before the coroutine starts, so the callback sees this call's
        // location.
        loading.value = true
        lastLocation = location
        viewModelScope.launch {
            // The launched coroutine's own scope goes to the callback, which uses it only to name
            // the log source.
            storeLookup.execute(
                location,
                StoresLoadedCallback(
                    viewModel = this@StoreLocatorViewModel,
                    scope = this
                )
            )
        }
    }

    fun selectStore(it: MapMarkerEvent) {
        val position = it.position()
        // Matching uses exact Double equality, so it only hits when the marker position came from
        // the same store coordinates, as in StoresLoadedCallback. If two stores share coordinates,
        // the first one in the list wins. If nothing matches, no event is posted.
        stores.find { store ->
            store.latitude == position.latitude &&
                    store.longitude == position.longitude
        }?.let { store ->
            val storeItem =
                StoreItemFactory.createStoreItem(store, application.applicationContext)

            // postValue hands the value to the main thread, so observers receive it later rather
            // than during this call.
            selectedStoreEvent.postValue(
                ChooseMyStoreMapUiModel(
                    selectedStoreCode = store.storeCode(),
                    selectedMarker = it,
                    storeUiDetails = storeItem
                )
            )
        }
    }

    val clickListener = object : ItemViewBinder {
        override fun bind(view: View, item: ListEntry) {
            when (item) {
                is StoresByCategoryStoreItem -> {
                    // isFavoritesMode is fixed at construction and alone decides whether a tap
                    // saves a favorite or opens details.
                    if (isFavoritesMode) {
                        loading.value = true
                        val params = UpdateFavoriteStoreParams(item.store)
                        val updateCallback = FavoriteUpdateCallback(
                            viewModel = this@StoreLocatorViewModel,
                            store = item
                        )
                        // loading stays true until FavoriteUpdateCallback runs with the result.
                        updateFavoriteStoreUseCase.execute(params, updateCallback)
                    } else {
                        // isMyFavoriteStore compares the store code to the profile's myStoreId
                        // ignoring case. For example, "ab12" matches "AB12", and a null myStoreId
                        // never matches a non-null code.
                        storeDetailEvent.value = OneShotEvent(
                            NavigationTarget.CartNavigation(
                                ActionToStoreDetail(
                                    item.store.id,
                                    name = item.storeUiDetails.title,
                                    address = item.storeUiDetails.address,
                                    closesAt = item.storeUiDetails.closesAt,
                                    storeStatus = item.storeUiDetails.status,
                                    latitude = item.store.latitude,
                                    longitude = item.store.longitude,
                                    workingHours = StoreHoursFormatter.workingHours(item.store),
                                    customerServicePhoneNumber = item.store.phoneNumber,
                                    isMyFavoriteStore = item.store.storeCode()
                                        .equals(userProfile.myStoreId, true),
                                    isStoreOpen = item.storeUiDetails.isOpen,
                                    storeModel = item.store
                                )
                            )
                        )
                    }
                }
            }
        }
    }

}
