/*
 * Sets up geofencing for StoreCheckinViewModel around a location. When the geofencing preference
 * is on, nearby stores are loaded first and their ids are published as a one-shot event. Then
 * activityUseCase builds a geofence request. Failure is logged and marks geofencing inactive.
 * Success is published on the main thread, handed to geofenceUseCase with a GeofenceResultHandler,
 * and marks geofencing active.
 */
package app.commerce

import android.location.Location
import app.stash.Logger2
import app.stash.simpleName
import address.regions.Either
import app.store.StoreModel
import app.ui.OneShotEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GeofenceRegistrationAction(
    val viewModel: StoreCheckinViewModel,
    val location: Location,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

/**
       Requests geofences for the given location. When store check-in geofencing is active, the known store names are refreshed first.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // A missing preference reads as false and skips the nearby-store step.
        when (viewModel.preferences.sharedPreferences.getBoolean("is_store_checkin_geofencing_active", false)) {
            true -> {
                val job = coroutineScope.launch {
                    val result = viewModel.geofenceUseCase.loadNearbyStores()
                    // A Left result is dropped, so no store-name event is sent.
                    when (result) {
                        is Either.Left -> {}
                        is Either.Right -> {
                            withContext(Dispatchers.Main.immediate) {
                                val storeNames = result.value.map { store -> (store as StoreModel).id() }.toMutableList()
                                // The active store geofence is appended after the nearby store
                                // ids.
                                storeNames.add(viewModel.geofenceRegistry.activeStoreGeofence())
                                viewModel.itemNamesLiveData.value = OneShotEvent(storeNames)
                            }
                        }
                    }
                }
            // join waits for the child job, so any store-name event is posted before the geofence
            // request.
            job.join()
            }
            false -> {}
        }

        /* Request geofences around the given location. */
        when (val result = viewModel.activityUseCase.execute(location)) {
            is Either.Left -> {
                Logger2.logError(coroutineScope.simpleName(), "Create geofence request failed: ${result.value}", null)
                viewModel.setGeofencingActive(false)
            }
            is Either.Right -> {
                withContext(Dispatchers.Main){
                    viewModel.redeemLiveData.value = OneShotEvent(result.value)
                    viewModel.geofenceUseCase.execute(Unit, GeofenceResultHandler(viewModel))
                    viewModel.setGeofencingActive(true)
                }
            }
        }
    }
}
