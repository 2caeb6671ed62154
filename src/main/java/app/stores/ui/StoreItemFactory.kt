/*
 * Builds one store list row from a store model, combining formatted closing time, open status and
 * a single-line address.
 */
package app.stores.ui

import android.content.Context
import hours.StoreHoursFormatter
import store.StoreModel

object StoreItemFactory {

    fun createStoreItem(
        storeEntity: StoreModel,
        context: Context
    ): StoresByCategoryStoreItem {
        // For example, address " 12 Main St ", city Springfield, state IL and postal code 62701
        // give "12 Main St Springfield, IL, 62701"; a blank address leaves a leading space.
        val street = storeEntity.address.trim()
        val locality = "${storeEntity.city}, ${storeEntity.state}, ${storeEntity.postalCode}"
        val closesAt = StoreHoursFormatter.closesAt(storeEntity, context)
        val status = StoreHoursFormatter.status(storeEntity, context)
        val isOpen = storeEntity.isOpen
        val storeAddress = "$street $locality"
        val storeUiDetails = StoreUiItem(
            closesAt = closesAt,
            status = status,
            isOpen = isOpen,
            title = storeEntity.name,
            address = storeAddress
        )
        // Resource for the open or closed state
        val storeUiSpec = StoreInfo(
            if (isOpen) 2131099838 else 2131099716,
            false
        )
        // Every row built here uses the STORE view type, never a header.
        return StoresByCategoryStoreItem(
            store = storeEntity,
            storeUiDetails = storeUiDetails,
            storeUiSpec = storeUiSpec,
            viewType = StoreListViewType.STORE
        )
    }
}
