package app.checkin

/**
 * Where the user stands for an event check-in, as CheckinViewModel shows it on the button:
 * not near enough yet, near the location, inside the check-in radius with the check-in open,
 * or already checked in within the location's pause period.
 */
enum class UserStatus {
    COULD_BE_NEARBY,
    NEARBY,
    PENDING_CHECKIN,
    CHECKED_IN_BY_QR,
}
