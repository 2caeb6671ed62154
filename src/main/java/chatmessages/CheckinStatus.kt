package chatmessages

import com.galdatec.hatch.R

/**
 * The store check-in button's state (StoreCheckinViewModel.storeRequirement). The detail binding
 * shows [labelRes] and enables the button for PERMISSION_NEEDED, LOCATION_OFF and CHECK_IN
 * (ordinals 1, 3 and 4), the states in which a tap does something.
 */
enum class CheckinStatus(val labelRes: Int) {
    MUST_BE_IN_STORE(R.string.store_checkin_must_be_in_store),
    PERMISSION_NEEDED(R.string.store_checkin_permission_needed),
    CHECK_IN_SUCCESS(R.string.store_checkin_checked_in),
    LOCATION_OFF(R.string.store_checkin_location_off),
    CHECK_IN(R.string.store_checkin_check_in),
}
