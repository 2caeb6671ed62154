/*
 * Holds the state of one store details screen. Params carries the store's data in.
 * StateUpdateHandler fills storeDetails, and FavoriteResultHandler reads params, clears
 * isFavoriteUpdating and posts to navigationEvents.
 */
package app.storelocator

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.store4.GetStoreChatStateUseCase
import app.store4.UpdateFavoriteStoreUseCase
import app.stores.model.StoreModel
import app.ui.OneShotEvent
import app.ui.NavigationTarget

class StoreDetailsViewModel(
    @JvmField val params: Params,
    private val application: Application,
    @JvmField val chatStateUseCase: GetStoreChatStateUseCase,
    @JvmField val favoriteStoreUseCase: UpdateFavoriteStoreUseCase
) : AndroidViewModel(application) {

    @JvmField val storeDetails = MutableLiveData<StoreDetailsUiModel>()
    val isLoading = MutableLiveData<Boolean>()
    val title = MutableLiveData<String>()
    @JvmField val navigationEvents = MutableLiveData<OneShotEvent<NavigationTarget>>()
    /**
     * Starts as false, whereas the other LiveData fields here start with no value.
     */
    @JvmField val isFavoriteUpdating = MutableLiveData(false)

    /**
     * Fixed input for the screen. Its isMyFavoriteStore is the state before any update, and
     * FavoriteResultHandler inverts it when it builds the next destination.
     */
    data class Params(
            val storeId: Int,
            val name: String,
            val address: String,
            val storeStatus: String,
            val closesAt: String,
            val latitude: Double,
            val longitude: Double,
            val workingHours: ArrayList<String>,
            val customerServicePhoneNumber: String,
            val isMyFavoriteStore: Boolean,
            val isStoreOpen: Boolean,
            @JvmField val storeModel: StoreModel
    )
}
