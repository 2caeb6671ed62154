/*
 * Handles the store fetch result for StoreLocatorViewModel. It clears loading and, on failure,
 * only logs. On success it replaces the cached stores and publishes one marker per store, with the
 * user's own store marked selected. It then moves the camera to frame the chosen stores plus the
 * last known location.
 */
package app.storelocator

import app.R
import app.store4.StoresResult
import app.stash.Logger2
import app.stash.simpleName
import app.ui.OneShotEvent
import app.map.MarkerItem
import address.regions.Either
import address.regions.AppError as Failure
import kotlinx.coroutines.CoroutineScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import android.app.Application

class StoresLoadedCallback(
    private val viewModel: StoreLocatorViewModel,
    private val scope: CoroutineScope
) : (Either<Failure, StoresResult>) -> Unit {

    override fun invoke(result: Either<Failure, StoresResult>) {
        viewModel.loading.value = false
        if (result is Either.Left) {
            // No UI event on failure, so the previous stores, markers and camera stay as they
            // were.
            Logger2.logError(scope.simpleName(), "getAllStores() - failure", null)
        } else {
            result as Either.Right
            val prescriptionStores = result.value

            viewModel.stores.clear()
            // Cleared first so the cache holds exactly this result, which selectStore later
            // searches.
            viewModel.stores.addAll(prescriptionStores.stores)

            val myStoreId: String? = viewModel.userProfile.myStoreId

            val markers = prescriptionStores.stores.map {
                MarkerItem(
                    myStoreId == it.storeCode(),
                    LatLng(it.latitude, it.longitude)
                )
            }
            viewModel.markers.postValue(emptyList())
            viewModel.markers.postValue(markers)

            // The first selected marker, or null when myStoreId is null or matches no store.
            viewModel.selectedMarker = markers.find { it.isSelected }

            // With a saved store or a known location, nearby is used even when it is empty, and
            // then the camera does not move. Otherwise nearby is used if it has stores, else all
            // stores. Example: no store id, no location and an empty nearby list means every store
            // is framed.
            val nearbyStores = when {
                myStoreId.isNullOrEmpty().not() || viewModel.lastLocation != null -> {
                    prescriptionStores.nearby
                }
                prescriptionStores.nearby.isNotEmpty() -> {
                    prescriptionStores.nearby
                }
                else -> {
                    prescriptionStores.stores
                }
            }

            if (nearbyStores.isNotEmpty()) {
                val builder = LatLngBounds.builder()
                nearbyStores.forEach {
                    builder.include(LatLng(it.latitude, it.longitude))
                }
                // Including the last location keeps the user's own position inside the framed
                // area.
                viewModel.lastLocation?.let { location ->
                    builder.include(LatLng(location.latitude, location.longitude))
                }

                val bounds = builder.build()
                // Padding is a dimension resource converted to whole pixels.
                val padding = viewModel.getApplication<Application>()
                    .resources.getDimensionPixelSize(R.dimen.bounds_padding)

                // Without Google's map (a device here) CameraUpdateFactory is not initialized and
                // gives no update: the camera then stays put.
                val cameraUpdate = try {
                    CameraUpdateFactory.newLatLngBounds(bounds, padding)
                } catch (e: NullPointerException) {
                    null
                }
                // The event is emitted only when an update was produced.
                cameraUpdate?.let { viewModel.cameraUpdate.value = OneShotEvent(it) }
            }
        }
    }
}
