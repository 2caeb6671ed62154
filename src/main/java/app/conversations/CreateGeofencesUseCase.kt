/*
 * Builds a geofencing request around the user's location from freshly synced stores: one exit-only
 * geofence centred on the user, plus an enter/exit geofence for each store inside the check-in
 * radius. Stores are synced first, and a sync error is returned unchanged. Both radii are read
 * from remote config. The store geofences are also handed, after mapping, to a StoreTransaction
 * run in the main database's runInTx before the request is returned.
 */
package app.conversations

import android.location.Location
import app.backend.FetchConfigTag
import app.checkin2.StoreRepository
import app.commerce.CreditActivityCallbacks
import database.DatabaseHolder
import app.database.stores.StoreTransaction
import app.store.StoreModel
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import address.regions.Either
import model2.UseCase

class CreateGeofencesUseCase(
    private val geofenceRepository: StoreSyncTask,
    private val geofenceSource: StoreRepository,
    private val configStore: FetchConfigTag,
) : UseCase<Location, Either<StoreSyncTaskError, GeofencingRequest>>() {
    override suspend fun execute(location: Location): Either<StoreSyncTaskError, GeofencingRequest> {
        val storesResult = geofenceRepository.syncStores()
        // A failed sync short-circuits here, so no geofences are built or saved.
        if (storesResult is Either.Left) return storesResult

        // Only Right can reach this line, so the cast holds.
        val stores = (storesResult as Either.Right).value
        val checkinRadius = configStore.remoteConfig.getLong("store_checkin_user_geofence_radius_meters")
        val nearbyRadius = configStore.remoteConfig.getLong("store_checkin_nearby_geofence_radius_meters")
        // Stores inside the user's check-in radius, nearest first
        val geofenceStorePairList: Sequence<Pair<StoreModel, Float>> = stores.map { store ->
            val loc = Location("")
            loc.latitude = store.latitude
            loc.longitude = store.longitude
            // distanceTo gives meters; the filter is strict, so a store exactly at the check-in
            // radius is left out.
            Pair(store, location.distanceTo(loc))
        }.filter { value -> value.second < checkinRadius }
            .sortedBy { it.second }
            .asSequence()
        // Defaults to the full check-in radius. If any stores qualify, the user fence shrinks to
        // the farthest one's distance, e.g. stores at 120 m and 340 m give 340 m, so leaving it
        // means the set of nearby stores may have changed.
        var userGeofenceRadius = checkinRadius.toFloat()
        if (geofenceStorePairList.toList().isNotEmpty()) {
            userGeofenceRadius = geofenceStorePairList.maxOf { it.second }
        }
        val userGeofence = Geofence.Builder()
            .setRequestId("user_geofence_id")
            .setCircularRegion(
                /* lat = */ location.latitude,
                /* lng = */ location.longitude,
                /* radius = */ userGeofenceRadius,
            )
            .setExpirationDuration(Geofence.NEVER_EXPIRE)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT)
            .setLoiteringDelay(2000)
            .build()
        // Create Nearby Geofences
        val nearbyGeofences = geofenceStorePairList.map(GeofenceRequestBuilder(nearbyRadius.toLong()))
        // Save the active store geofences to database
        val listOfActiveStoreGeofences = nearbyGeofences.map(CreditActivityCallbacks(1)).toList()
        DatabaseHolder.mainDatabaseBox.runInTx(StoreTransaction(listOfActiveStoreGeofences))
        // The user geofence goes first, followed by one geofence per qualifying store, in
        // nearest-first order.
        val geofenceList = mutableListOf(userGeofence)
        geofenceList.addAll(nearbyGeofences)
        return Either.Right(
            GeofencingRequest.Builder().apply {
                // An enter event fires at once for any fence the device is already inside; the
                // user fence only listens for exit.
                setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                addGeofences(geofenceList)
            }.build(),
        )
    }
}
