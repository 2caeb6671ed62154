package com.galdatec.hatch.eventcheckin.ui.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import app.database.stores.ActiveEventLocationStore
import app.location.permission.FeatureFlag2
import com.galdatec.hatch.PlayServicesHost
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.openSignedIn
import com.galdatec.hatch.robinPoints
import com.galdatec.hatch.uicommon.permissions.PermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.galdatec.hatch.settle
import com.galdatec.hatch.settleUntil
import org.robolectric.RuntimeEnvironment

/**
 * The event check-in screen in the started app: it shows the event's activity from the servers'
 * replacement, and without the location permissions its button asks for the location in a dialog
 * whose Allow opens the permission screen (PermissionActivity) for the event check-in; a refusal
 * there keeps the button asking for them. With them, at the Winter Fair's stand (activity 306 of the
 * home feed, its location "fair-pdx" in the event locations file), the check-in credits its points
 * once a day; Play services' location service is PlayServicesHost.
 */
@RunWith(StartHost::class)
@Config(shadows = [PlayServicesHost::class])
class EventCheckinScreenTest {

    private fun texts(view: View): List<String> = (view as? TextView)?.let { listOf(it.text.toString()) }
        ?: (0 until ((view as? ViewGroup)?.childCount ?: 0)).flatMap { texts((view as ViewGroup).getChildAt(it)) }

    @Test
    fun atTheEventStandTheCheckinCreditsThePointsOnceADayAndWithoutPermissionsItAsksForThem() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        // The home feed registers the day's event geofences and keeps their locations.
        val host = openSignedIn(R.id.mainFragment, bundleOf("showInitialLoadingOverlay" to true))
        settleUntil { ActiveEventLocationStore.activeEventLocationBox.all.any { it.locationId == "fair-pdx" } }
        assertEquals(setOf("fair-pdx"), PlayServicesHost.registered())
        // The event notification's link opens the screen; location fixes at the stand let the user check in.
        fun open(): View {
            host.navController.navigate(Uri.parse("storeapp://eventCheckin?id=306&showBackButton=true"))
            settle()
            return (host.childFragmentManager.primaryNavigationFragment as EventCheckinDetailsFragment).requireView()
        }
        fun atTheStandUntil(done: () -> Boolean) = settleUntil { PlayServicesHost.moveTo(45.5189, -122.6794); done() }
        val root = open()
        val title = root.findViewById<TextView>(R.id.event_checkin_title)!!
        val button = root.findViewById<TextView>(R.id.event_checkin_button)!!
        atTheStandUntil { title.text.toString() == "Check in at the Winter Fair" && button.text.toString() == "Check in at the stand" }
        assertEquals("Check in at the stand", button.text.toString())
        button.performClick()
        settleUntil { texts(root).contains(app.getString(R.string.check_in_success_title)) }
        assertTrue(texts(root).contains(app.getString(R.string.check_in_success_description, "50")))
        assertEquals(800, robinPoints())
        assertEquals(app.getString(R.string.event_checkin_checked_in), button.text.toString())

        // Again that day: the screen says the user is checked in, and nothing more is credited.
        host.navController.popBackStack()
        val again = open().findViewById<TextView>(R.id.event_checkin_button)!!
        atTheStandUntil { again.text.toString() == app.getString(R.string.event_checkin_checked_in) }
        assertEquals(app.getString(R.string.event_checkin_checked_in), again.text.toString())
        assertEquals(800, robinPoints())

        // Without the permissions another event's screen asks for them through the permission screen.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val activity = host.requireActivity()
        host.navController.navigate(R.id.eventCheckinDetailsFragment, bundleOf("itemId" to "302"))
        settle()
        val other = (host.childFragmentManager.primaryNavigationFragment as EventCheckinDetailsFragment).requireView()
        val otherTitle = other.findViewById<TextView>(R.id.event_checkin_title)!!
        settleUntil { otherTitle.text.toString() == "Enter the holiday code" }
        assertEquals("Enter the holiday code", otherTitle.text.toString())
        val allow = other.findViewById<TextView>(R.id.event_checkin_button)!!
        assertEquals(app.getString(R.string.event_checkin_allow_location), allow.text.toString())

        allow.performClick()
        settle()
        other.findViewById<TextView>(R.id.pos_action_button)!!.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PermissionActivity::class.java.name, request.intent.component!!.className)
        assertEquals(FeatureFlag2.EVENT_CHECKIN.ordinal, request.intent.getIntExtra("permissionScreenInput", -1))

        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("permissionScreenOutput", false))
        settle()
        assertEquals(app.getString(R.string.event_checkin_allow_location), allow.text.toString())
    }
}
