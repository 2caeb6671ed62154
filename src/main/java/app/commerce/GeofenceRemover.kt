/*
 * On a Right store list, removes a geofence for each store id plus the registry's active store
 * geofence; a Left result does nothing.
 */
package app.commerce

import com.google.android.gms.location.LocationServices
import address.regions.Either
import app.store.StoreModel

internal class GeofenceRemover(private val viewModel: StoreCheckinViewModel) : Function1<Either<*, *>, Unit> {
    override fun invoke(result: Either<*, *>) {
        if (result is Either.Right<*>) {
            val client_ = LocationServices.getGeofencingClient(viewModel.application.applicationContext)
            @Suppress("UNCHECKED_CAST")
            val stores_ = result.b as Iterable<StoreModel>
            val ids_ = stores_.map { store -> store.id() }.toMutableList()
            // The active store id is included even when no returned store carries it.
            ids_.add(viewModel.geofenceRegistry.activeStoreGeofence())
            client_.removeGeofences(ids_)
        }
    }
}
