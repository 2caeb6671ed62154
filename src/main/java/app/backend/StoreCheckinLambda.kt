/*
 * Suspends on ValueEventAwaiter for the snapshot at a path built from the user id, store id and
 * the check-in's checkinId, then converts it to a Long.
 */
package app.backend

import app.checkin.StoreCheckinData

/** Reads the time stamp under `users/{userId}/store_checkin/{storeId}/{checkinId}`; null if none. */
class StoreCheckinLambda(
    private val userId: String,
    private val storeId: String,
    private val checkin: StoreCheckinData
) {
    suspend fun execute(): Long? {
        val path = "users/$userId/store_checkin/$storeId/${checkin.checkinId}"
        return ValueEventAwaiter.awaitListener(UserDataManager.ClientProvider.getClient().child(path))
            .getValue(Long::class.java)
    }
}
