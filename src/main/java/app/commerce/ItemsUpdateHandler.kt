/*
 * On success, maps each store to its id, appends the active store geofence from the registry and
 * posts the list as a one-shot event. A failure posts nothing.
 */
package app.commerce

import app.store.StoreModel
import app.ui.OneShotEvent
import address.regions.Either
import address.regions.AppError as Failure

class ItemsUpdateHandler(
    private val viewModel: StoreCheckinViewModel
) : (Either<Failure, List<StoreModel>>) -> Unit {
    override fun invoke(eitherResult: Either<Failure, List<StoreModel>>) {
        when (eitherResult) {
            is Either.Right -> {
                // The geofence entry always goes last, so an empty result still gives a
                // one-element list.
                val itemNames = eitherResult.value.map { it.id() }.toMutableList().apply {
                    add(viewModel.geofenceRegistry.activeStoreGeofence())
                }

                viewModel.itemNamesLiveData.value = OneShotEvent(itemNames)
            }
            is Either.Left -> {}
        }
    }
}
