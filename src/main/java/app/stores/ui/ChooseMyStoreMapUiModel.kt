package app.stores.ui

/**
 * Map screen state; storeUiDetails may be null while a store code is selected.
 */
data class ChooseMyStoreMapUiModel(
    val selectedStoreCode: String,
    val selectedMarker: a5.e_2,
    val storeUiDetails: StoresByCategoryStoreItem?,
)
