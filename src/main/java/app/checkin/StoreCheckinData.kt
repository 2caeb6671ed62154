package app.checkin

/**
 * A time stamp kept per user and store in the user data, under
 * `users/{userId}/store_checkin/{storeId}/{checkinId}`: the last check-in and the last check-in
 * and nearby notifications.
 */
enum class StoreCheckinData(val checkinId: String) {
    LAST_CHECKIN("last_checkin"),
    LAST_NOTIFIED_CHECKIN("last_notified_checkin"),
    LAST_NOTIFIED_NEARBY("last_notified_nearby"),
}
