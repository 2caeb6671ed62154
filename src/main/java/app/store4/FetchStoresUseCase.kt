package app.store4

import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import address.regions.UserProfile
import android.location.Location
import app.conversations.StoreSyncTask
import app.stash.Logger2
import app.stash.simpleName
import app.store.StoreModel

/**
 * FetchStoresUseCase - Loads all stores and picks those near a location: the given one, or, when
 * there is none, the user's favourite store (so the map opens around it). Without either, nearby
 * is empty.
 */
class FetchStoresUseCase(
    private val repository: StoreSyncTask,
    private val userProfile: UserProfile
) : AsyncTask<StoresResult, Location?>() {

    override suspend fun fetch(params: Location?): Either<AppError, StoresResult> {
        return try {
            when (val storesResult = repository.syncStores()) {
                is Either.Left -> Either.Left(storesResult.value)
                is Either.Right -> {
                    val stores = storesResult.value
                    val center = params?.let { it.latitude to it.longitude }
                        ?: stores.find { it.storeId().equals(userProfile.myStoreId, ignoreCase = true) }
                            ?.let { it.latitude to it.longitude }
                    Either.Right(StoresResult(stores, center?.let { nearby(stores, it) } ?: emptyList()))
                }
            }
        } catch (throwable: Exception) {
            Logger2.logError(simpleName(), "FetchStoresUseCase failure", throwable)
            Either.Left(AppError.UnknownError)
        }
    }

    /** The stores within [NEARBY_RADIUS_METERS] of [center], the nearest first. */
    private fun nearby(stores: List<StoreModel>, center: Pair<Double, Double>): List<StoreModel> =
        stores.map { it to distance(center, it) }
            .filter { it.second <= NEARBY_RADIUS_METERS }
            .sortedBy { it.second }
            .map { it.first }

    private fun distance(center: Pair<Double, Double>, store: StoreModel): Float {
        val result = FloatArray(1)
        Location.distanceBetween(center.first, center.second, store.latitude, store.longitude, result)
        return result[0]
    }

    companion object {
        /** How far a store may be and still count as nearby: about 50 miles. */
        const val NEARBY_RADIUS_METERS = 80_000f
    }
}
