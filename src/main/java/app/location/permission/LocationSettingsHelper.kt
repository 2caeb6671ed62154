/*
 * Checks, through the Play services settings client, whether the device's location settings
 * satisfy one fixed location request. The check is exposed as suspend functions that return true
 * on success. checkLocationSettings2 resumes with false on any failure.
 * checkLocationSettingsWithCallback instead hands failures to LocationSettingsFailureListener,
 * which may start a resolution and park the continuation in pendingContinuation. When the object
 * is first initialised, it registers a LocationSettingsResultObserver with the injected
 * ActivityResultNotifier.
 */
package app.location.permission

import androidx.fragment.app.Fragment
import app.host.ActivityResultNotifier
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object LocationSettingsHelper : KoinComponent {

    /**
     * This holds at most one continuation that is waiting for a resolution result, so a second
     * pending check overwrites the first. LocationSettingsFailureListener sets it, and it is
     * cleared when that coroutine is cancelled.
     */
    var pendingContinuation: CancellableContinuation<Boolean>? = null

    private val settingsObserverLazy by inject<ActivityResultNotifier>()

    /**
     * The request uses a 3000 ms interval and a 1000 ms minimum update interval. It is built once
     * and shared by both checks.
     */
    private val settingsRequest: LocationSettingsRequest =
        LocationRequest.Builder(
            100,
            3000L
        ).setMinUpdateIntervalMillis(1000L).build()
            .let { LocationSettingsRequest.Builder().addLocationRequest(it).build() }

    /**
     * This runs when the object is initialised, which is before either check can run. The result
     * observer is therefore registered before any resolution can be started.
     */
    init {
        val resultObserver = LocationSettingsResultObserver()
        val settingsObserver = settingsObserverLazy
        settingsObserver.addObserver(resultObserver)
    }

    suspend fun checkLocationSettings2(fragment: Fragment): Boolean =
        suspendCancellableCoroutine { continuation ->
            LocationServices.getSettingsClient(fragment.requireActivity())
                .checkLocationSettings(settingsRequest)
                .addOnSuccessListener { continuation.resume(true) }
                .addOnFailureListener { continuation.resume(false) }
        }

    suspend fun checkLocationSettingsWithCallback(fragment: Fragment): Boolean =
        suspendCancellableCoroutine { continuation ->
            LocationServices.getSettingsClient(fragment.requireActivity())
                .checkLocationSettings(settingsRequest)
                .addOnSuccessListener { continuation.resume(true) }
                .addOnFailureListener(LocationSettingsFailureListener(continuation, fragment))
        }

    /**
     * This is the request code that startResolutionForResult receives, and the resolution result
     * comes back with it.
     */
    const val CHECK_SETTINGS = 19191
}
