/*
 * Turns on the map's my-location display when location settings allow it.
 */
package app.map

import app.location.permission.LocationSettingsHelper

object ForegroundCheckCoroutine {
  suspend fun check(
    usePermissionCheck: Boolean,
    controller: MapController
  ) {
    // When no permission check is wanted, nothing is enabled and no fallback is shown.
    if (!usePermissionCheck) {
      return
    }
    if (LocationSettingsHelper.checkLocationSettings2(controller)) {
      controller.enableMyLocation()
    } else {
      controller.showFallback(ForegroundFallbackAction(controller), null)
    }
  }

  /**
   * On failure this variant shows no fallback.
   */
  suspend fun enableIfSettingsAllow(controller: MapController) {
    if (LocationSettingsHelper.checkLocationSettingsWithCallback(controller)) {
      controller.enableMyLocation()
    }
  }
}
