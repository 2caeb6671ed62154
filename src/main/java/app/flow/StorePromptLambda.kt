package app.flow

import app.location.permission.LocationSettingsHelper
import com.galdatec.hatch.myzumiezstore.ui.view.SetMyStorePromptFragment
import kotlinx.coroutines.CoroutineScope

class StorePromptLambda(val fragment: SetMyStorePromptFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Location on (after the settings resolution that the check may offer) opens the nearby
        // stores; otherwise the store list.
        if (LocationSettingsHelper.checkLocationSettingsWithCallback(fragment)) {
            fragment.onLocationAvailable()
        } else {
            fragment.onLocationPermissionDenied()
        }
    }
}
