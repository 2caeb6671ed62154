/*
 * Once the Google map is ready, stores it on the fragment and switches off the map toolbar. It
 * then clears the map and disables all touch gestures. Finally it asks the view model's chat-state
 * use case for this store's state. The other map code here reads fragment.map, so it depends on
 * this having run.
 */
package app.flow

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.RuntimeRemoteException
import android.os.RemoteException
import com.galdatec.hatch.myzumiezstore.ui.view.ChooseMyStoreDetailsFragment
import app.store4.GaldatecStoreChatStateParams
import app.storelocator.StateUpdateHandler

class MapReadyCallback(val fragment: ChooseMyStoreDetailsFragment) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        // Assigned first, because every following step here, and the camera and marker observers,
        // read the map back from the fragment.
        fragment.map = googleMap
        val settings = googleMap.uiSettings
        try {
            settings.setMapToolbarEnabled(false)
        } catch (e: RemoteException) {
            // Maps API RemoteExceptions are rethrown unchecked as RuntimeRemoteException, here and
            // in the steps below.
            throw RuntimeRemoteException(e)
        }
        val map = fragment.map
        try {
            map.clear()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        val settings2 = map.uiSettings
        try {
            settings2.setAllGesturesEnabled(false)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        val viewModel = fragment.getViewModel()
        val model = GaldatecStoreChatStateParams(viewModel.params.storeModel.storeId())
        val callback = StateUpdateHandler(viewModel, 0)
        // The store id comes from the params' storeModel, and the result goes to
        // StateUpdateHandler with index 0.
        viewModel.chatStateUseCase.execute(model, callback)
    }
}
