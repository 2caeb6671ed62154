/*
 * Suspends on ValueEventAwaiter for the snapshot at a path built from the user id, event id and
 * the check-in's checkinId, then converts it to a Long.
 */
package app.backend

import app.checkin.CheckinData

/** Reads the time stamp under `users/{userId}/event_checkin/{eventId}/{checkinId}`; null if none. */
class EventCheckinLambda(
    private val userId: String,
    private val eventId: String,
    private val checkin: CheckinData
) {
    suspend fun execute(): Long? {
        val path = "users/$userId/event_checkin/$eventId/${checkin.checkinId}"
        return ValueEventAwaiter.awaitListener(UserDataManager.ClientProvider.getClient().child(path))
            .getValue(Long::class.java)
    }
}
