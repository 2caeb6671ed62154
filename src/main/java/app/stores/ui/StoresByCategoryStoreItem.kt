/*
 * A store row pairing the model with its display text and style.
 */
package app.stores.ui

import store.StoreModel

data class StoresByCategoryStoreItem(
    val store: StoreModel,
    val storeUiDetails: StoreUiItem,
    val storeUiSpec: StoreInfo,
    override val viewType: StoreListViewType,
) : ListEntry
