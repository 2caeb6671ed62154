/*
 * Turns a store search result into category list content on FeedViewModel. A failure is treated as
 * no stores, so the content type and an empty StoresByCategoryContent are still published. On
 * success, each store becomes one entry built with the application context. contentType is set
 * before storesContent.
 */
package app.storelocator

import address.regions.AppError
import address.regions.Either
import android.app.Application
import app.stores.ui.ListEntry
import app.stores.ui.StoreItemFactory
import app.stores.ui.StoresByCategoryContent
import app.store4.SearchStoreResults

class StoreListMapper(private val vm: FeedViewModel) : (Either<AppError, SearchStoreResults>) -> Unit {
    override fun invoke(it: Either<AppError, SearchStoreResults>) {
        val type = FeedViewModel.ContentType.STORES_BY_CATEGORY_LIST
        val stores = when (it) {
            is Either.Left -> emptyList()
            is Either.Right -> it.b.stores
        }
        val context = vm.getApplication<Application>().applicationContext
        val storesContent = StoresByCategoryContent(mutableListOf<ListEntry>().apply {
            addAll(stores.map { store -> StoreItemFactory.createStoreItem(store, context) })
        })
        vm.contentType.value = type
        vm.storesContent.value = storesContent
    }
}
