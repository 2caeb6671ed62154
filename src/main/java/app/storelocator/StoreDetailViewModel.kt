/*
 * Backs the store detail screen with the Params it was created with. Its click listener turns a
 * tap on a StoresByCategoryStoreItem into a one-shot navigation to the store detail destination.
 * Taps on other ListEntry types do nothing.
 */
package app.storelocator

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.flow.ItemViewBinder
import app.stores.ui.ListEntry
import app.stores.ui.StoresByCategoryStoreItem
import app.ui.OneShotEvent
import app.ui.NavigationTarget
import app.stores.model.StoreModel
import feed.navigation.ActionToStoreDetail
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class StoreDetailViewModel(
    val params: Params,
    val application: Application
) : ViewModel() {

    /**
     * Wrapped in OneShotEvent so an observer acts on each navigation once, even after it
     * re-subscribes.
     */
    val detailEvent: MutableLiveData<OneShotEvent<NavigationTarget>> = MutableLiveData()

    val clickListener = object : ItemViewBinder {
        override fun bind(view: View, item: ListEntry) {
            when (item) {
                is StoresByCategoryStoreItem -> {
                    // Every field comes from params and none from the tapped item. Because of
                    // this, every store item tap emits the same destination: the store this view
                    // model was created for.
                    detailEvent.value = OneShotEvent(
                        NavigationTarget.CartNavigation(
                            ActionToStoreDetail(
                                params.storeId,
                                name = params.name,
                                address = params.address,
                                closesAt = params.closesAt,
                                storeStatus = params.storeStatus,
                                latitude = params.latitude,
                                longitude = params.longitude,
                                workingHours = params.workingHours,
                                customerServicePhoneNumber = params.customerServicePhoneNumber,
                                isMyFavoriteStore = params.isMyFavoriteStore,
                                isStoreOpen = params.isStoreOpen,
                                storeModel = params.storeModel
                            )
                        )
                    )
                }
            }
        }

    }

    /**
     * Holds every value the detail destination needs, already formatted: name, address, status,
     * closing time and the hour lines. It also carries the raw StoreModel, which is passed on
     * unchanged.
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
        val storeModel: StoreModel
    )

}
