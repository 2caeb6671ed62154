/*
 * Turns the result of loading stores into the sectioned store list on FeedViewModel. A failure
 * stops loading, nulls the list, queues a dialog and shows the error. A success builds the list in
 * this order: a nearby section, the all-stores header, then one section per store name. It then
 * publishes the list, stops loading, and adds a dialog when there are no stores at all.
 */
package app.storelocator

import address.regions.AppError
import address.regions.Either
import android.app.Application
import app.binding.ScreenState.ContentState
import app.stores.model.StoreModel
import app.stores.ui.ListItem
import app.stores.ui.StoreListContent
import app.store4.StoresResult
import app.ui.OneShotEvent

class StoreListResultHandler(private val vm: FeedViewModel) : (Either<AppError, StoresResult>) -> Unit {
    override fun invoke(it: Either<AppError, StoresResult>) {
        when (it) {
            is Either.Left -> {
                val error = it.a
                vm.isLoading.value = false
                vm.sectionList.value = null

                val negativeCallback = ClearCallback(vm)
                // AppError.Forbidden gets its own pair of numbers, and every other error gets the
                // second pair. Both dialogs take the same ClearCallback.
                val dialogContentState = if (error == AppError.Forbidden) {
                    ContentState(
                            2132017459,
                            2132017458, negativeCallback
                    )
                } else {
                    ContentState(
                            2132017467,
                            2132017466, negativeCallback
                    )
                }
                vm.dialog.value = OneShotEvent(dialogContentState)
                // Both the dialog event and this error call are issued, each with its own
                // callback: ClearCallback for the dialog and ResetCallback here.
                vm.showError(error, ResetCallback(vm))
            }
            is Either.Right -> {
                val storesResult = it.b
                val app = vm.getApplication<Application>()
                val context = app.applicationContext
                val allStores = storesResult.allStores
                val itemList = object {

                    fun toNearbyStoreItems(stores: List<StoreModel>): List<ListItem> {
                        val mutableList = mutableListOf<ListItem>()
                        // With no nearby stores, the section is left out. With 2, the single item
                        // is titled with the fetched string followed by (2), and it holds both
                        // stores.
                        return if (stores.isEmpty()) mutableList else mutableList.apply {
                            val string = context.getString(2132017282)
                            add(ListItem("$string (${stores.size})", stores, ListItem.Type.NEARBY_STORES))
                        }
                    }

                    private fun getAllStoresHeaderItem(): ListItem {
                        return ListItem(context.getString(2132017263), emptyList(),
                                ListItem.Type.ALL_STORES_HEADER_TITLE
                        )
                    }

                    // Each distinct key collects every store whose key matches it ignoring case.
                    private fun groupedStoreByState(stores: List<StoreModel>): MutableList<ListItem> {
                        // Keys are made distinct with case counted but matched ignoring case. So
                        // names A and a give two sections, each holding both stores. Within a
                        // section, stores are sorted by city, then by address.
                        return stores.map { it.name }.distinct().map { key ->
                            val items = stores.filter { it.name.equals(key, ignoreCase = true) }
                                    .sortedWith(compareBy<StoreModel>({ it.city }, { it.address }))
                            ListItem("$key (${items.size})", items, ListItem.Type.STATES)
                        }.toMutableList()
                    }

                    fun toItemList(stores: List<StoreModel>): List<ListItem> {
                        return mutableListOf<ListItem>().apply {
                            // Nearby stores come from storesResult directly; the stores argument
                            // only feeds the name sections.
                            addAll(toNearbyStoreItems(storesResult.nearbyStores))
                            add(getAllStoresHeaderItem())
                            val groupedStoreByState = groupedStoreByState(stores)
                            // Sections are ordered by their full title, count suffix included.
                            if (groupedStoreByState.size > 1) {
                                groupedStoreByState.sortWith(compareBy<ListItem> { it.title })
                            }
                            addAll(groupedStoreByState)
                        }
                    }
                }.toItemList(allStores)
                vm.sectionList.value = StoreListContent(itemList)
                vm.isLoading.value = false
                // The list with its header is still published first; then a dialog with
                // RefreshCallback is queued.
                if (storesResult.allStores.isEmpty()) {
                    val callback = RefreshCallback(vm)
                    vm.dialog.value = OneShotEvent(ContentState(2132017459, 2132017455, callback))
                }
            }
        }
    }
}
