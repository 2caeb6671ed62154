/*
 * Removes the geofences whose request ids arrive in a one-shot event from the fragment's
 * geofencing client; an event with no content is ignored.
 */
package app.feed.listeners

import app.ui.OneShotEvent
import com.galdatec.hatch.feed.presentation.view.StoreCheckinDetailFragment

internal class GeofenceRemoveObserver(
    private val fragment: StoreCheckinDetailFragment
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        value as OneShotEvent<List<String>>
        val requestIds = value.getContentIfNotHandled() ?: return
        fragment.geofencingClient.removeGeofences(requestIds)
    }
}
