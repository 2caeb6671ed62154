package app.checkin

import com.galdatec.hatch.R

/**
 * What the event check-in button shows, from waiting for the user to a successful check-in, with
 * the label's string. The check-in binding enables the button by ordinal: 0, 4 and 5 enable it, 1
 * to 3 disable it.
 */
enum class ButtonLabelType(val textRes: Int) {
    PERMISSION_NEEDED(R.string.event_checkin_allow_location),
    WAITING_USER(R.string.event_checkin_get_closer),
    NEARBY(R.string.event_checkin_nearby),
    CHECK_IN_SUCCESS(R.string.event_checkin_checked_in),
    LOCATION_OFF(R.string.event_checkin_location_off),
    CHECK_IN(R.string.event_checkin_check_in)
}
