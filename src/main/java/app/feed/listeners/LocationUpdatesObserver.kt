/*
 * Starts or stops fused location updates for the fragment according to the Boolean in a one-shot
 * event, and ignores events without content.
 */
package app.feed.listeners

import app.ui.OneShotEvent
import com.galdatec.hatch.feed.presentation.view.StoreCheckinDetailFragment

internal class LocationUpdatesObserver(
    private val fragment: StoreCheckinDetailFragment
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        value as OneShotEvent<Boolean>
        val startLocationUpdates = value.getContentIfNotHandled() ?: return
        // Both branches use the same lazily created callback, so removal targets the instance that
        // was registered earlier.
        val ref = fragment.locationCallbackLazy
        if (startLocationUpdates) {
            fragment.fusedLocationClient.requestLocationUpdates(
                fragment.locationRequest,
                ref.value,
                null,
            )
        } else {
            fragment.fusedLocationClient.removeLocationUpdates(ref.value)
        }
    }
}
