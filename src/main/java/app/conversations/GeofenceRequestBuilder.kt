/*
 * Function object that turns a store-and-distance pair into a never-expiring geofence centred on
 * the store, using the given radius in meters and both enter and exit transitions. The distance in
 * the pair is ignored, and the store's id becomes the request id.
 */
package app.conversations

import app.model.Store as StoreModel
import com.google.android.gms.location.Geofence

class GeofenceRequestBuilder(
    private val radius: Long,
) : (Pair<StoreModel, Float>) -> Geofence {
    /**
     * @see [Geofence.Builder.setExpirationDuration]
     */
    override fun invoke(it: Pair<StoreModel, Float>): Geofence {
        val store = it.first
        return Geofence.Builder()
            .setRequestId(store.id())
            .setCircularRegion(
                /* lat = */ store.latitude,
                /* lng = */ store.longitude,
                /* radius = */ radius.toFloat() /* in meters */,
            )
            .setExpirationDuration(Geofence.NEVER_EXPIRE)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
            .setLoiteringDelay(2000)
            .build()
    }
}
