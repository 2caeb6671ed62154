package app.store4

import app.store.StoreModel

/**
 * What FetchStoresUseCase gives: every store, and the stores near the place asked for (the nearest
 * first).
 */
data class StoresResult(
    val stores: List<StoreModel>,
    val nearby: List<StoreModel>
) {
    /** The same list as [stores]. */
    val allStores: List<StoreModel>
        get() = stores

    /** The same list as [nearby]. */
    val nearbyStores: List<StoreModel>
        get() = nearby
}
