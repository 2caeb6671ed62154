package geofencing

import android.Manifest
import android.app.NotificationManager
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.database.stores.ActiveEventLocationStore
import com.galdatec.hatch.HatchActivity
import com.galdatec.hatch.PlayServicesHost
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.eventcheckin.ui.view.EventCheckinDetailsFragment
import com.galdatec.hatch.openSignedIn
import com.galdatec.hatch.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Event check-in by geofence in the started app, signed in as robin with the location permissions:
 * the home feed registers the Winter Fair's geofence (activity 306); its ENTER, sent as Play services
 * sends it to the manifest's EventGeofenceBroadcastReceiver, posts the nearby notification with the
 * activity's points, and its tap opens the event's check-in screen.
 */
@RunWith(StartHost::class)
@Config(shadows = [PlayServicesHost::class])
class EventGeofenceCheckinTest {

    @Test
    fun enteringTheEventGeofencePostsTheNotificationWhoseTapOpensTheCheckin() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        openSignedIn(R.id.mainFragment, bundleOf("showInitialLoadingOverlay" to true))
        settleUntil { ActiveEventLocationStore.activeEventLocationBox.all.any { it.locationId == "fair-pdx" } }

        PlayServicesHost.enter("fair-pdx")
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        settleUntil { notifications.getNotification(0x31) != null }
        val posted = notifications.getNotification(0x31)
        assertEquals(app.getString(2132017506, 50), posted.extras.getString("android.text"))

        // The tap starts the app's activity anew (NEW_TASK, CLEAR_TASK) on the event's check-in.
        val tapped = Robolectric.buildActivity(HatchActivity::class.java, shadowOf(posted.contentIntent).savedIntent).setup().get()
        val host = tapped.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        settleUntil { host.childFragmentManager.primaryNavigationFragment is EventCheckinDetailsFragment }
        assertEquals("306", host.childFragmentManager.primaryNavigationFragment!!.requireArguments().getString("itemId"))
    }
}
