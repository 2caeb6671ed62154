/*
 * Records a store check-in by setting one timestamp value through the shared database client,
 * suspending until the write completes.
 */
package app.backend

import app.checkin.StoreCheckinData
import kotlinx.coroutines.tasks.await

/**
 * Writes the given timestamp under `users/{userId}/store_checkin/{storeId}/{checkinId}`.
 */
class StoreCheckinAction(
    private val userId: String,
    private val storeId: String,
    private val checkin: StoreCheckinData,
    private val timestamp: Long
) {
    suspend fun execute(): Void? {
        // A repeated checkinId overwrites the earlier timestamp, because setValue replaces
        // whatever is already at the path.
        val path = "users/$userId/store_checkin/$storeId/${checkin.checkinId}"
        return UserDataManager.ClientProvider.getClient()
            .child(path)
            .setValue(timestamp)
            .await()
    }
}
