/*
 * A callback chosen by mode. Mode 0 sets a ProductFavoritesFragment's refresh indicator from a
 * Boolean, and any other mode animates a MapController's map camera with the CameraUpdate carried
 * by an event.
 */
package app.profile.favorites

import android.os.RemoteException
import androidx.fragment.app.Fragment
import app.map.MapController
import app.ui.OneShotEvent
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.model.RuntimeRemoteException

class FragmentActionCallback(private val fragment: Fragment, private val mode: Int): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> (fragment as ProductFavoritesFragment).binding.refreshLayout.isRefreshing = p1 as Boolean
            else -> {
                val cameraUpdateEvent = (p1 as OneShotEvent<CameraUpdate>).getContentIfNotHandled()
                if (cameraUpdateEvent != null) {
                    val googleMap = (fragment as MapController).googleMap
                    // If the map is still null, the update is dropped; its content has already
                    // been taken from the event, so this callback will not apply it later.
                    if (googleMap != null) {
                        // Hand the camera update to the map delegate
                        try {
                            googleMap.animateCamera(cameraUpdateEvent, null)
                        } catch (e: RemoteException) {
                            // A RemoteException from the map call is rethrown unchecked as a
                            // RuntimeRemoteException.
                            throw RuntimeRemoteException(e)
                        }
                    }
                }
            }
        }
    }
}
