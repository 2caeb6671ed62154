/*
 * Finds locally stored stores whose code matches an active geofence entry and maps them for
 * display. fetch delegates to loadNearbyStores, which reads every geofence code and every store
 * from the repository's boxes. It keeps the matches and returns Left(AppError.Unexpected) when
 * none match.
 */
package app.conversations

import app.checkin2.StoreRepository
import mapper.StoreMapper
import address.regions.AsyncTask
import address.regions.AppError
import address.regions.Either
import com.galdatec.hatch.persistence.entity.ActiveStoreGeofenceId
import com.galdatec.hatch.persistence.entity.StoreDb

class GeofenceStoreLoader(
    private val geofenceSource: StoreRepository,
    private val storeMapper: StoreMapper
) : AsyncTask<List<Any>, Unit>() {

    override suspend fun fetch(params: Unit): Either<AppError, List<Any>> {
        return loadNearbyStores()
    }

    suspend fun loadNearbyStores(): Either<AppError, List<Any>> {
        val storeBox = geofenceSource.store.geofenceBox.all
            .map { geofenceStore: ActiveStoreGeofenceId -> geofenceStore.storeCode }
        // A store matches when its lowercase country plus its id suffix is an active geofence id
        val stores: List<StoreDb> = geofenceSource.store.storeBox.all.filter {
            // For example, country "US" with storeId 7 is checked as "us007". Ids longer than
            // three digits are not cut, so 1234 gives "us1234".
            storeBox.contains(it.country.lowercase() + it.storeId.toString().padStart(3, '0'))
        }
        val merchants = stores.map { storeMapper.map(it) }
        return if (merchants.isNotEmpty()) Either.Right(merchants) else Either.Left(AppError.Unexpected)
    }
}
