/*
 * Holds the selected store code, its map marker and optional list details.
 */
package app.stores.ui

import com.google.android.gms.maps.model.Marker

data class ChooseMyStoreMapUiModel(
    val selectedStoreCode: String,
    val selectedMarker: Marker,
    val storeUiDetails: StoresByCategoryStoreItem?,
)
