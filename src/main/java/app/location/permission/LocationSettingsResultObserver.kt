package app.location.permission

import android.app.Activity
import app.host.ActivityResult
import java.util.Observable
import java.util.Observer
import kotlin.coroutines.resume

/**
 * Hands the result of the location settings resolution dialog (request code
 * LocationSettingsHelper.CHECK_SETTINGS) to the coroutine that LocationSettingsFailureListener left
 * waiting: true when the user turned the settings on.
 */
class LocationSettingsResultObserver : Observer {
    override fun update(observable: Observable?, arg: Any?) {
        val result = arg as? ActivityResult ?: return
        if (result.requestCode != LocationSettingsHelper.CHECK_SETTINGS) return
        val continuation = LocationSettingsHelper.pendingContinuation ?: return
        LocationSettingsHelper.pendingContinuation = null
        if (continuation.isActive) {
            continuation.resume(result.resultCode == Activity.RESULT_OK)
        }
    }
}
