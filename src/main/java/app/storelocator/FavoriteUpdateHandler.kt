/*
 * Handles the result of a favorite-store update started from FeedViewModel. It always clears
 * vm.isUpdating. A failure shows an error and is logged. A success opens store details for
 * vm.selectedStore through vm.navigationEvents.
 */
package app.storelocator

import address.regions.AppError
import address.regions.Either
import app.stash.Logger2
import app.stash.simpleName
import hours.StoreHoursFormatter as StoreHours
import app.ui.OneShotEvent
import feed.navigation.StoreDetailsDestination
import app.ui.NavigationTarget

class FavoriteUpdateHandler(private val vm: FeedViewModel) : (Either<AppError, Unit>) -> Unit {
    override fun invoke(it: Either<AppError, Unit>) {
        vm.isUpdating.value = false
        when (it) {
            is Either.Left -> {
                // The Left value is not passed on: every failure is shown as
                // AppError.UnknownError, with vm::logout as the callback given to showError.
                vm.showError(AppError.UnknownError, vm::logout)
                Logger2.logError(vm.simpleName(), "updateFavoriteStoreUseCase() - failure", null)
            }
            is Either.Right -> vm.selectedStore?.let { selectedStore ->
                val store = selectedStore.store
                val status = selectedStore.status
                // If vm.selectedStore is null, a success does nothing. The destination takes its
                // id, coordinates and phone from the store, and its title, address, closing time,
                // status and open state from the status. Its hours come from StoreHours, and its
                // favorite flag is fixed to true.
                vm.navigationEvents.value = OneShotEvent(
                    NavigationTarget.CartNavigation(
                        StoreDetailsDestination(
                            store.id,
                            status.title,
                            status.address,
                            status.closesAt,
                            status.status,
                            store.latitude,
                            store.longitude,
                            StoreHours.workingHours(store),
                            store.phoneNumber,
                            true,
                            status.isOpen,
                            store
                        )
                    )
                )
            }
        }
    }
}
