package app.checkin

/**
 * A time stamp kept per user and event location in the user data, under
 * `users/{userId}/event_checkin/{eventId}/{checkinId}`: the last check-in.
 */
enum class CheckinData(val checkinId: String) {
    LAST_CHECKIN("last_checkin"),
}
