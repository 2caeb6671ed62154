package app.conversations

import android.Manifest
import android.app.NotificationManager
import android.widget.Button
import app.backend.FetchConfigTag
import com.galdatec.hatch.PlayServicesHost
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.openLinkSignedIn
import com.galdatec.hatch.robinPoints
import com.galdatec.hatch.settle
import com.galdatec.hatch.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Store check-in by geofence in the started app, signed in as robin at the Pine Street store with
 * the location permissions: the store check-in screen registers the stores' geofences; the ENTER of
 * the store's geofence, sent as Play services sends it to the manifest's
 * StoreGeofenceBroadcastReceiver, adds the store's check-in geofence, whose ENTER posts the check-in
 * notification (46). Checked in on the screen (780 points), a second ENTER that day posts nothing
 * (notified and checked in within the day).
 */
@RunWith(StartHost::class)
@Config(shadows = [PlayServicesHost::class])
class StoreGeofenceCheckinTest {

    @Test
    fun theCheckinGeofenceNotifiesUntilTheCheckinOfTheDay() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        GlobalContext.get().get<FetchConfigTag>().remoteConfig.setDefaultsAsync(mapOf<String, Any>(
            "store_checkin_user_geofence_radius_meters" to 1000L,
            "store_checkin_nearby_geofence_radius_meters" to 200L,
            "store_checkin_store_geofence_radius_meters" to 100L,
        ))
        PlayServicesHost.moveTo(45.5203, -122.6742)
        val host = openLinkSignedIn("galdatec://storeCheckin/305")
        settleUntil { PlayServicesHost.registered().size > 1 }
        val store = (PlayServicesHost.registered() - "user_geofence_id").single()

        PlayServicesHost.enter(store)
        settleUntil { "checkin_$store" in PlayServicesHost.registered() }
        PlayServicesHost.enter("checkin_$store")
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun checkinNotice() = notifications.getNotification(46)?.extras?.getCharSequence("android.text")?.toString()
        settleUntil { checkinNotice() == app.getString(2132017990) }
        assertEquals(app.getString(2132017990), checkinNotice())

        val button = host.requireView().findViewById<Button>(R.id.store_checkin_button)!!
        settleUntil { PlayServicesHost.moveTo(45.5203, -122.6742); button.text.toString() == app.getString(R.string.store_checkin_check_in) }
        button.performClick()
        settleUntil { robinPoints() > 750 }
        assertEquals(780, robinPoints())
        app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        PlayServicesHost.enter("checkin_$store")
        settle()
        assertNull(checkinNotice())
    }
}
