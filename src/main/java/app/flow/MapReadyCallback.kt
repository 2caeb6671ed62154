package app.flow

import com.google.android.gms.maps.model.RuntimeRemoteException
import android.os.RemoteException
import com.galdatec.hatch.myzumiezstore.ui.view.ChooseMyStoreDetailsFragment
import app.store4.GaldatecStoreChatStateParams
import app.storelocator.StateUpdateHandler

class MapReadyCallback(val fragment: ChooseMyStoreDetailsFragment) : Y4.h_2 {
    override fun a(googleMap: Y4.c_2) {
        // Stored first, because StoreStateObserver and CameraRecenterObserver read fragment.map
        // later.
        fragment.map = googleMap
        val settings = googleMap.c()
        // Each map call turns a checked RemoteException into the unchecked RuntimeRemoteException.
        try {
            settings.a.r()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        val map = fragment.map
        try {
            map.a.G()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        val settings2 = map.c()
        try {
            settings2.a.H0()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        // The chat-state request starts only after the map is ready, with StateUpdateHandler as
        // its callback.
        val viewModel = fragment.getViewModel()
        val model = GaldatecStoreChatStateParams(viewModel.params.storeModel.storeId)
        val callback = StateUpdateHandler(viewModel, 0)
        viewModel.chatStateUseCase.execute(model, callback)
    }
}
