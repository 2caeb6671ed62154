/*
 * A suspending step for the set-my-store prompt that routes to one of three fragment callbacks:
 * permission denied, location available or location disabled.
 */
package app.flow

import app.location.permission.LocationSettingsHelper
import com.galdatec.hatch.myzumiezstore.ui.view.SetMyStorePromptFragment

class StorePromptCheckLambda(val hasLocationPermission: Boolean, val fragment: SetMyStorePromptFragment) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        if (!hasLocationPermission) {
            fragment.onLocationPermissionDenied()
        } else {
            // The location settings check runs only when permission was granted. True leads to
            // onLocationAvailable and false to onLocationDisabled.
            if (LocationSettingsHelper.checkLocationSettings2(fragment)) {
                fragment.onLocationAvailable()
            } else {
                fragment.onLocationDisabled()
            }
        }
        return Unit
    }
}
