/*
 * Starts the location lookup for the nearby-stores page. It checks the
 * FeatureFlag2.SET_STORE_PROMPT permissions, then the device location settings, and only when both
 * pass does it turn on loading and ask the fused location provider for one fix. The answer arrives
 * asynchronously, and LocationOrLogoutCallback in branch 0 either loads stores for the fix or
 * clears loading when no fix comes back.
 */
package app.flow

import app.location.permission.FeatureFlag2
import app.location.permission.LocationSettingsHelper
import app.location.permission.PermissionChecker
import app.ui.OneShotEvent
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.galdatec.hatch.myzumiezstore.ui.view.FindNearbyStoresFragment
import java.util.concurrent.TimeUnit

suspend fun FindNearbyStoresFragment.fetchLocationCoroutine() {
    val hasAllPermissions =
        PermissionChecker.run { hasAllPermissionsForFragment(FeatureFlag2.SET_STORE_PROMPT) }

    // Without the permissions there is no location: the page's location-unavailable dialog
    // (ResultDialogCallback) says so and offers every store; no loading state is shown.
    if (!hasAllPermissions) {
        // A new event object is posted on each call, because the dialog observer acts only when
        // getContentIfNotHandled returns content.
        viewModel.snackbarEvents.value = OneShotEvent(Unit)
        return
    }

    val locationSettingsEnabled =
        LocationSettingsHelper.checkLocationSettings2(this@fetchLocationCoroutine)
    // When the settings check returns false, nothing more happens here and loading is left
    // unchanged.
    if (locationSettingsEnabled) {
        // Show loading spinner and retrieve current location
        viewModel.isLoading.value = true
        // 30 minutes is 1,800,000 ms, so a fix up to that old may come back instead of a fresh
        // one.
        val maxUpdateAgeMillis = TimeUnit.MINUTES.toMillis(30)
        val currentLocationRequest = CurrentLocationRequest.Builder()
            .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
            .setMaxUpdateAgeMillis(maxUpdateAgeMillis)
            .setGranularity(Granularity.GRANULARITY_COARSE)
            .build()
        val client = LocationServices.getFusedLocationProviderClient(requireActivity())
        val currentLocTask = client.getCurrentLocation(currentLocationRequest, null)
        currentLocTask
            .addOnSuccessListener(ForwardingSuccessListener(LocationOrLogoutCallback(this@fetchLocationCoroutine, 0), 0))
            .addOnFailureListener(FindStoresFailureListener(this@fetchLocationCoroutine))
    }
}
