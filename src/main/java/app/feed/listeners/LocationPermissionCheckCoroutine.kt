/*
 * Suspends until the location settings check finishes, then starts the check-in flow if location
 * is enabled or otherwise shows the settings-required prompt.
 */
package app.feed.listeners

import app.location.permission.LocationSettingsHelper
import com.galdatec.hatch.feed.presentation.view.StoreCheckinDetailFragment

internal suspend fun locationPermissionCheckCoroutine(fragment: StoreCheckinDetailFragment) {
    val isLocationEnabled = LocationSettingsHelper.checkLocationSettings2(fragment)
    if (isLocationEnabled) {
        StoreCheckinDetailFragment.startCheckinFlow(fragment)
    } else {
        fragment.showLocationSettingsRequired()
    }
}
