/*
 * Records an event check-in by setting one timestamp value through the shared database client and
 * suspending until the write finishes.
 */
package app.backend

import app.checkin.CheckinData
import kotlinx.coroutines.tasks.await

/**
 * Writes the given timestamp under `users/{userId}/event_checkin/{eventId}/{checkinId}`.
 */
class EventCheckinAction(
    private val userId: String,
    private val eventId: String,
    private val checkin: CheckinData,
    private val timestamp: Long
) {
    suspend fun execute(): Void? {
        val path = "users/$userId/event_checkin/$eventId/${checkin.checkinId}"
        // await() rethrows a failed write as an exception; on success it returns null, since the
        // task carries no value.
        return UserDataManager.ClientProvider.getClient()
            .child(path)
            .setValue(timestamp)
            .await()
    }
}
