/*
 * Receives location updates for the check-in screen and passes one location to the fragment's view
 * model. Empty results are ignored. Otherwise lastLocation is preferred, and the final entry of
 * the list is used when lastLocation is null.
 */
package com.galdatec.hatch.feed.presentation.view

import android.location.Location
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationCallback

class LocationResultCallback(
    private val fragment: StoreCheckinDetailFragment
) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        val locations: List<Location> = result.locations
        if (locations.isNotEmpty()) {
            val lastLocation = result.lastLocation
            if (lastLocation != null) {
                val viewModel = fragment.viewModel
                viewModel.onLocationChanged(result.lastLocation!!)
            } else locations.lastOrNull()?.let { location ->
                val viewModel = fragment.viewModel
                viewModel.onLocationChanged(location)
            }
        }
    }
}
