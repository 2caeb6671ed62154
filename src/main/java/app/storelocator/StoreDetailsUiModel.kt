/*
 * Holds a store's map position, favorite flag and chat flag.
 */
package app.storelocator

import com.google.android.gms.maps.model.LatLng

data class StoreDetailsUiModel(
    val location: LatLng,
    val isMyFavoriteStore: Boolean,
    val chatEnabled: Boolean
)
