/*
 * On a Right store list, records each store's coordinates as a Location in geofenceLocations and
 * posts a one-shot true; any other result posts false.
 */
package app.commerce

import android.location.Location
import app.ui.OneShotEvent
import address.regions.Either
import app.store.StoreModel

internal class GeofenceResultHandler(private val viewModel: StoreCheckinViewModel) : Function1<Either<*, *>, Unit> {
    override fun invoke(result: Either<*, *>) {
        val ld = viewModel.geofenceResultLiveData
        val value =
            (result as? Either.Right<*>)?.let { right ->
                @Suppress("UNCHECKED_CAST")
                val stores = right.b as List<StoreModel>
                stores.forEach { store ->
                    val loc = Location("")
                    loc.latitude = store.latitude
                    loc.longitude = store.longitude
                    // Entries are added or replaced per store but never removed here, so stores
                    // missing from a later result keep their old location.
                    viewModel.geofenceLocations[store] = loc
                }
                OneShotEvent(true)
            } ?: OneShotEvent(false)
        ld.value = value
    }
}
