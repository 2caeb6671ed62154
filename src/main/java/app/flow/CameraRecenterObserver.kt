/*
 * Recenters the details map on the store's location when it receives true, keeping the current
 * zoom. A false value does nothing, and so do absent store details in the view model.
 */
package app.flow

import android.os.RemoteException
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.galdatec.hatch.myzumiezstore.ui.view.ChooseMyStoreDetailsFragment

class CameraRecenterObserver(val fragment: ChooseMyStoreDetailsFragment) : Function1<Boolean, Unit> {
    override operator fun invoke(shouldRecenter: Boolean) {
        if (shouldRecenter) {
            val state = fragment.getViewModel().storeDetails.value
            if (state != null) {
                // This relies on fragment.map already being assigned, which MapReadyCallback does
                // in onMapReady.
                val map = fragment.map
                val location = state.location
                val cameraUpdate = try {
                    CameraUpdateFactory.newLatLng(location)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                try {
                    map.moveCamera(cameraUpdate)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
        }
    }
}
