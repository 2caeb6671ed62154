/*
 * Handles the result of a favorite-store update started from StoreLocatorViewModel's click
 * listener. It reports back only by writing that view model's LiveData fields. On failure it
 * raises a one-shot error event and logs; on success it emits a one-shot navigation to the details
 * of the store item it was built with. The store is captured at construction, so a new callback is
 * made for each tapped store.
 */
package app.storelocator

import app.stash.Logger2
import app.stash.simpleName
import app.stores.ui.StoresByCategoryStoreItem
import app.ui.OneShotEvent
import feed.navigation.StoreDetailsDestination
import address.regions.Either
import address.regions.AppError as Failure
import ranking.StoreHoursFormatter
import app.ui.NavigationTarget

class FavoriteUpdateCallback(
    private val viewModel: StoreLocatorViewModel,
    private val store: StoresByCategoryStoreItem
) : (Either<Failure, Unit>) -> Unit {

    override fun invoke(result: Either<Failure, Unit>) {
        // Cleared before branching, so the loading flag that the click listener set to true is
        // reset on both failure and success.
        viewModel.loading.value = false
        when (result) {
            is Either.Left -> {
                // A OneShotEvent carrying Unit signals only that the update failed; no error
                // detail reaches the UI.
                viewModel.updateFavoriteError.value = OneShotEvent(Unit)
                Logger2.logError(viewModel.simpleName(), "updateFavoriteStoreUseCase() - failure", null)
            }

            is Either.Right -> {
                this.store.store.let { storeModel ->
                    with(this.store.storeUiDetails) {
                        // The destination combines raw model data (id, coordinates, phone, hours)
                        // with the formatted UI details (title, address, status).
                        // isMyFavoriteStore is set to true because the favorite update has just
                        // succeeded.
                        val action = StoreDetailsDestination(
                            storeId = storeModel.id,
                            name = this.title,
                            address = this.address,
                            closesAt = this.closesAt,
                            storeStatus = this.status,
                            latitude = storeModel.latitude,
                            longitude = storeModel.longitude,
                            workingHours = StoreHoursFormatter.workingHours(storeModel),
                            customerServicePhoneNumber = storeModel.phoneNumber,
                            isMyFavoriteStore = true,
                            isStoreOpen = this.isOpen,
                            storeModel = storeModel
                        )
                        viewModel.storeDetailEvent.value =
                            OneShotEvent(NavigationTarget.CartNavigation(action))
                    }
                }
            }
        }
    }

}
