/*
 * Loads stores near the device's last known location, checking location settings first when asked
 * to.
 */
package app.map

import app.location.permission.LocationSettingsHelper

object LastLocationFetcher {
  suspend fun fetch(
    usePermissionCheck: Boolean,
    controller: MapController
  ) {
    // Skipping the check still loads stores, just with no location.
    if (!usePermissionCheck) {
      controller.storeLocator.loadStoresNear(null)
      return
    }
    if (LocationSettingsHelper.checkLocationSettings2(controller)) {
      controller.storeLocator.loadStoresNear(controller.fetchLastLocation())
    } else {
      // No stores are loaded on this path; the fallback gets a LocationFetchAction instead.
      controller.showFallback(LocationFetchAction(controller), null)
    }
  }

  /**
   * Unlike fetch, this always loads stores and passes null when the settings check fails.
   */
  suspend fun fetchIfSettingsAllow(controller: MapController) {
    val storeLocator = controller.storeLocator
    val location = if (LocationSettingsHelper.checkLocationSettingsWithCallback(controller)) {
      controller.fetchLastLocation()
    } else {
      null
    }
    storeLocator.loadStoresNear(location)
  }
}
