/*
 * Sets the check-in button from the device location settings, suspending until the settings check
 * returns its answer.
 */
package com.galdatec.hatch.eventcheckin.ui.view

import app.checkin.ButtonLabelType
import app.checkin.CheckinButtonState
import app.location.permission.LocationSettingsHelper

internal suspend fun checkLocationState(fragment: EventCheckinDetailsFragment) {
	val isLocationSettingsOn = LocationSettingsHelper.checkLocationSettingsWithCallback(fragment)

	if (isLocationSettingsOn) {
		// The waiting label is set before check-in observation starts.
		fragment.viewModel.buttonState.value = CheckinButtonState(ButtonLabelType.WAITING_USER)
		fragment.viewModel.observeCheckinState()
	} else {
		fragment.viewModel.buttonState.value = CheckinButtonState(ButtonLabelType.LOCATION_OFF)
	}
}
