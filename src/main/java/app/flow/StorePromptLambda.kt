package app.flow

import app.location.permission.LocationSettingsHelper
import com.galdatec.hatch.myzumiezstore.ui.view.SetMyStorePromptFragment

class StorePromptLambda(val fragment: SetMyStorePromptFragment) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        // A granted permission goes straight to onLocationAvailable, skipping the
        // location-settings check that StorePromptCheckLambda makes.
        if (LocationSettingsHelper.requestLocationPermission(fragment)) {
            fragment.onLocationAvailable()
        } else {
            fragment.onLocationPermissionDenied()
        }
        return Unit
    }
}
