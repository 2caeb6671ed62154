package app.checkin

/**
 * What the event check-in button shows, from waiting for the user to a successful check-in.
 */
enum class ButtonLabelType {
    WAITING_USER,
    PERMISSION_NEEDED,
    LOCATION_OFF,
    NEARBY,
    CHECK_IN,
    CHECK_IN_SUCCESS
}
