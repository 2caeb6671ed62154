/*
 * Holds the store to set as the favorite; a null store is sent as an empty id.
 */
package app.store4

import app.store.StoreModel

data class UpdateFavoriteStoreParams(
    val storeModel: StoreModel?
)
