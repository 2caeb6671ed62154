package com.galdatec.hatch.feed.presentation.view

import android.Manifest
import android.location.Location
import android.widget.Button
import android.widget.TextView
import app.backend.FetchConfigTag
import app.feed.listeners.StoreCheckinLocationHandler
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.openLinkSignedIn
import com.galdatec.hatch.robinPoints
import com.galdatec.hatch.settle
import com.galdatec.hatch.settleUntil
import com.google.android.gms.location.LocationResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The store check-in of activity 305 (galdatec://storeCheckin/305) at the Pine Street store (us101),
 * signed in as robin with the permissions given. Play services are the location's host: the
 * fragment's own handlers get what they would hand it, the last location and then a location update
 * 11 m from the store. The button turns to Check in, and a tap credits the campaign's 30 points,
 * once: the button then says "Checked in today", and a second tap credits nothing.
 */
@RunWith(StartHost::class)
class StoreCheckinTest {

    @Test
    fun atTheStoreCheckInCreditsThePoints() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        GlobalContext.get().get<FetchConfigTag>().remoteConfig.setDefaultsAsync(mapOf<String, Any>(
            "store_checkin_user_geofence_radius_meters" to 1000L,
            "store_checkin_nearby_geofence_radius_meters" to 200L,
            "store_checkin_store_geofence_radius_meters" to 100L,
        ))
        val host = openLinkSignedIn("galdatec://storeCheckin/305")
        val fragment = host.childFragmentManager.primaryNavigationFragment as StoreCheckinDetailFragment
        val atStore = Location("fused").apply { latitude = 45.5203; longitude = -122.6742 }

        StoreCheckinLocationHandler(fragment).invoke(atStore)
        settleUntil { fragment.viewModel.geofenceLocations.isNotEmpty() }
        fragment.locationCallbackLazy.value.onLocationResult(LocationResult.create(listOf(atStore)))
        val button = fragment.requireView().findViewById<Button>(R.id.store_checkin_button)!!
        settleUntil { button.text.toString() == app.getString(R.string.store_checkin_check_in) }
        assertEquals("Pine Street", fragment.requireView().findViewById<TextView>(R.id.store_checkin_store)!!.text.toString())
        assertEquals("Check in at the store", fragment.binding.subtitleText.text.toString())

        button.performClick()
        settleUntil { robinPoints() > 750 }
        assertEquals(780, robinPoints())
        // Once a day: the button says so, and a second tap credits nothing.
        settleUntil { button.text.toString() == app.getString(R.string.store_checkin_checked_in) }
        assertEquals(app.getString(R.string.store_checkin_checked_in), button.text.toString())
        button.performClick()
        settle()
        assertEquals(780, robinPoints())
    }
}
