/*
 * Turns a failed location-settings check into a Boolean for a suspended coroutine. When the
 * failure can be resolved, it stores the continuation in LocationSettingsHelper, starts the system
 * resolution flow and leaves the continuation to be resumed later. Every other failure resumes it
 * with false at once.
 */
package app.location.permission

import androidx.fragment.app.Fragment
import app.stash.Logger2
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class LocationSettingsFailureListener(
    private val continuation: CancellableContinuation<Boolean>,
    private val fragment: Fragment
) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        if (exception is ResolvableApiException) {
            when (exception.statusCode) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    try {
                        // The continuation is stored before the resolution starts, so that
                        // whatever handles the CHECK_SETTINGS result can reach it.
                        LocationSettingsHelper.pendingContinuation = continuation

                        // Let the user resolve the settings; the result comes back with request code CHECK_SETTINGS
                        exception.startResolutionForResult(
                            fragment.requireActivity(),
                            LocationSettingsHelper.CHECK_SETTINGS
                        )
                        // If the coroutine is cancelled, this clears the shared field, so a dead
                        // continuation is not left behind.
                        continuation.invokeOnCancellation { LocationSettingsHelper.pendingContinuation = null }
                    } catch (e: Exception) {
                        Logger2.logError("LocationSettingsClient", e.toString(), null)
                        // If the resolution cannot be started, the caller gets false instead of
                        // staying suspended.
                        continuation.resume(false)
                    }
                    return
                }
                else -> {}
            }
        }
        // A failure that cannot be resolved, or any other status code, ends the check with false.
        continuation.resume(false)
    }
}
