package com.galdatec.hatch.eventcheckin.ui.view

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import address.regions.UserProfile
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.location.permission.FeatureFlag2
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.uicommon.permissions.PermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import com.galdatec.hatch.settle
import com.galdatec.hatch.settleUntil
import org.robolectric.RuntimeEnvironment
import com.galdatec.hatch.launchApp

/**
 * The event check-in screen in the started app: it shows the event's activity from the servers'
 * replacement, and without the location permissions its button asks for the location in a dialog
 * whose Allow opens the permission screen (PermissionActivity) for the event check-in; a refusal
 * there keeps the button asking for them.
 */
@RunWith(StartHost::class)
class EventCheckinScreenTest {

    @Test
    fun screenShowsTheActivityAndAsksForThePermissionsThroughThePermissionScreen() {
        val app = RuntimeEnvironment.getApplication()
        val activity = launchApp()
        settle()
        GlobalContext.get().get<UserProfile>().stashId = "1001"
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        host.navController.navigate(R.id.eventCheckinDetailsFragment, bundleOf("itemId" to "302"))
        settle()
        val root = (host.childFragmentManager.primaryNavigationFragment as EventCheckinDetailsFragment).requireView()
        val title = root.findViewById<TextView>(R.id.event_checkin_title)!!
        settleUntil { title.text.toString() != app.getString(R.string.event_checkin_notification_title) }
        assertEquals("Enter the holiday code", title.text.toString())
        val button = root.findViewById<TextView>(R.id.event_checkin_button)!!
        assertEquals(app.getString(R.string.event_checkin_allow_location), button.text.toString())

        button.performClick()
        settle()
        root.findViewById<TextView>(R.id.pos_action_button)!!.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PermissionActivity::class.java.name, request.intent.component!!.className)
        assertEquals(FeatureFlag2.EVENT_CHECKIN.ordinal, request.intent.getIntExtra("permissionScreenInput", -1))

        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("permissionScreenOutput", false))
        settle()
        assertEquals(app.getString(R.string.event_checkin_allow_location), button.text.toString())
    }
}
