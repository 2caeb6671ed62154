/*
 * Keeps a local store cache in step with a remote source, fetching and saving only when the local
 * box asks for a sync, then always answering from the local box.
 */
package app.conversations

import app.checkin2.StoreRepository
import app.checkin2.StoresRepository
import app.database.stores.StoreDbStore
import app.model.Store
import base.BaseRepository
import mapper.StoreMapper
import address.regions.AppError
import address.regions.Either

class StoreSyncTask(
    private val localStore: StoreRepository,
    private val remoteStore: StoresRepository,
    storeMapper: StoreMapper
) : BaseRepository() {

    suspend fun syncStores(): Either<AppError, List<Store>> {
        // When no sync is needed, the remote call is skipped and cached rows are returned as they
        // are.
        if (StoreDbStore.storeBox.needsSync()) {
            // Fetch from remote
            val storeResponse = remoteStore.fetchStores()

            // Any remote failure becomes AppError.Cancelled, dropping the original error and
            // skipping the local read.
            when (storeResponse) {
                is Either.Right -> {
                    val stores = storeResponse.value.storeList.store

                    // Save to local database
                    localStore.saveStores(stores)
                }

                is Either.Left -> return Either.Left(AppError.Cancelled)
            }
        }

        // Return from local database
        val localStores = StoreDbStore.storeBox.getAll().map { storeDb ->
            StoreMapper.map(storeDb)
        }

        // After a successful fetch, the result is read back from the local box, not taken from the
        // fetched list.
        return Either.Right(localStores)
    }
}
