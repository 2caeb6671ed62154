package app.eventcheckin

import app.checkin.ButtonLabelType
import app.checkin.CheckinButtonState
import app.location.permission.LocationSettingsHelper
import com.galdatec.hatch.eventcheckin.ui.view.EventCheckinDetailsFragment

/**
 * Checks location settings; on success sets the waiting-user button
 * state and starts observing check-in state, otherwise shows the
 * location permission error.
 */
suspend fun checkinStateCoroutine(fragment: EventCheckinDetailsFragment) {
    // Suspends until the settings check finishes; a false result only shows the error and never
    // starts observing.
    val granted = LocationSettingsHelper.checkLocationSettings2(fragment)
    if (granted) {
        val vm = fragment.checkinViewModel()
        val waitingState = CheckinButtonState(ButtonLabelType.WAITING_USER)
        // The waiting label is set first, ahead of observing check-in state.
        vm.buttonState.set(waitingState)
        fragment.checkinViewModel().observeCheckinState()
    } else {
        fragment.showLocationPermissionError()
    }
}
