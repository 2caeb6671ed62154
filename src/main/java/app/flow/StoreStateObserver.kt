/*
 * Renders a store details state on the details screen. For the favorite store it shows the chat
 * button; for any other store it shows a styled favorite-state button. It then adds a marker at
 * the store and centers the camera there. It reads fragment.map, so the map must already be ready.
 */
package app.flow

import android.os.RemoteException
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.galdatec.hatch.myzumiezstore.ui.view.ChooseMyStoreDetailsFragment
import app.storelocator.StoreDetailsUiModel
import androidx.core.content.ContextCompat

class StoreStateObserver(val fragment: ChooseMyStoreDetailsFragment) : Function1<StoreDetailsUiModel?, Unit> {
    override operator fun invoke(uiModel: StoreDetailsUiModel?) {
        // uiModel is asserted non-null, so a null emission throws NullPointerException.
        if (uiModel!!.isMyFavoriteStore) {
            val layoutBinding = fragment.binding.storeDetailsLayout
            val chatButton = layoutBinding.storeChatButton
            chatButton.setVisibility(0)
            chatButton.setEnabled(uiModel.chatEnabled)
            // When chat is unavailable, the button stays visible but is disabled and dimmed to 35%
            // opacity.
            chatButton.setAlpha(if (uiModel.chatEnabled) 1.0f else 0.35f)
            layoutBinding.storeChangeFavoriteStateButton.setVisibility(8)
        } else {
            // A store that isn't the favorite hides chat and shows the favorite-state button, with
            // white text on black and a fixed label.
            val colorBlack = ContextCompat.getColor(fragment.requireContext(), android.R.color.black)
            val colorWhite = ContextCompat.getColor(fragment.requireContext(), android.R.color.white)
            val layoutBinding = fragment.binding.storeDetailsLayout
            val chatButton = layoutBinding.storeChatButton
            chatButton.setVisibility(8)
            val addRemoveButton = layoutBinding.storeChangeFavoriteStateButton
            addRemoveButton.setVisibility(0)
            addRemoveButton.setTextColor(colorWhite)
            addRemoveButton.setBackgroundColor(colorBlack)
            addRemoveButton.setText(fragment.getString(2132017265))
        }

        // The marker drawable resource is chosen by favorite status, so the two kinds of store get
        // different markers.
        val drawable = ContextCompat.getDrawable(fragment.requireContext(), if (uiModel.isMyFavoriteStore) 2131230978 else 2131230999)
        val map = fragment.map
        val location = uiModel.location

        // If the drawable can't be loaded, no marker is added, but the camera still moves.
        if (drawable != null) {
            val markerOptions = MarkerOptions()
            markerOptions.position(location)
            // The drawable is rasterized at 180 by 180 pixels, whatever its intrinsic size.
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(drawable.toBitmap(180, 180)))
            map.addMarker(markerOptions)
        }

        val cameraMap = fragment.map
        // Centers on the store without changing zoom. RemoteException is rethrown unchecked as
        // RuntimeRemoteException.
        val cameraUpdate = try {
            CameraUpdateFactory.newLatLng(location)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            cameraMap.moveCamera(cameraUpdate)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }
}
