/*
 * Handles the result of a favorite-store update for the store details screen. It is called as a
 * plain function with an Either. It always clears vm.isFavoriteUpdating first. A failure is only
 * logged; a success builds a StoreDetailsDestination from vm.params and publishes it on
 * vm.navigationEvents.
 */
package app.storelocator

import address.regions.AppError
import address.regions.Either
import app.stash.Logger2
import app.stash.simpleName
import app.ui.OneShotEvent
import feed.navigation.StoreDetailsDestination
import app.ui.NavigationTarget

class FavoriteResultHandler(private val vm: StoreDetailsViewModel) :
    (Either<AppError, Unit>) -> Unit {
    override fun invoke(it: Either<AppError, Unit>) {
        // The flag is reset before branching, so it drops on failure as well as on success.
        vm.isFavoriteUpdating.value = false
        when (it) {
            is Either.Left -> Logger2.logError(
                vm.simpleName(),
                "updateFavoriteStoreUseCase() - failure",
                null
            )
            is Either.Right -> {
                val params = vm.params
                // The favorite flag is inverted because the update succeeded: isMyFavoriteStore
                // true in params becomes false in the destination, and false becomes true. Every
                // other field is passed on from params unchanged.
                val navTarget = NavigationTarget.CartNavigation(
                    StoreDetailsDestination(
                        params.storeId,
                        params.name,
                        params.address,
                        params.closesAt,
                        params.storeStatus,
                        params.latitude,
                        params.longitude,
                        params.workingHours,
                        params.customerServicePhoneNumber,
                        !params.isMyFavoriteStore,
                        params.isStoreOpen,
                        params.storeModel
                    )
                )
                vm.navigationEvents.value =
                    OneShotEvent(navTarget)
            }
        }
    }
}
