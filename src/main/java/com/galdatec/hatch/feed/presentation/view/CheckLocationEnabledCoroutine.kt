/*
 * Checks whether location settings allow check-in for the fragment. On success it hands off to
 * onLocationEnabled; otherwise it marks the store requirement LOCATION_OFF.
 */
package com.galdatec.hatch.feed.presentation.view

import app.location.permission.LocationSettingsHelper
import chatmessages.CheckinStatus

internal suspend fun checkLocationEnabled(fragment: StoreCheckinDetailFragment) {
    if (LocationSettingsHelper.checkLocationSettingsWithCallback(fragment)) {
        StoreCheckinDetailFragment.onLocationEnabled(fragment)
    } else {
        val viewModel = fragment.viewModel
        viewModel.storeRequirement.set(CheckinStatus.LOCATION_OFF)
    }
}
