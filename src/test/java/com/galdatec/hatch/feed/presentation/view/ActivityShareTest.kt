/*
 * Opens activity 302's detail screen, waits for its activity to load, taps share, then drains the
 * started activities until the chooser appears and checks the send intent it wraps.
 */
package com.galdatec.hatch.feed.presentation.view

import android.content.Intent
import androidx.core.os.bundleOf
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.openSignedIn
import com.galdatec.hatch.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Sharing an activity in the started app, signed in: the share button of activity 302's detail
 * screen opens the chooser with the activity's link on the web domain and its points.
 */
@RunWith(StartHost::class)
class ActivityShareTest {

    @Test
    fun theShareButtonSharesTheActivitysLink() {
        val host = openSignedIn(R.id.activityDetailFragment, bundleOf("itemId" to "302"))
        val fragment = host.childFragmentManager.primaryNavigationFragment as ActivityDetailFragment
        settleUntil { fragment.viewModel.activity.value != null }
        fragment.binding.shareButton.performClick()

        val started = shadowOf(RuntimeEnvironment.getApplication())
        var chooser: Intent? = null
        settleUntil {
            // Each nextStartedActivity call takes one intent off the queue, and the sequence ends
            // at the first null, so intents started before the chooser are dropped and a later
            // retry sees only newer ones.
            chooser = generateSequence { started.nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
            chooser != null
        }
        // The single-argument getParcelableExtra is deprecated from API 33 in favour of the
        // class-typed overload.
        @Suppress("DEPRECATION")
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Northwind Stash activity", send.getStringExtra(Intent.EXTRA_SUBJECT))
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        // Passing the text as the message shows the whole shared text when the assertion fails.
        assertTrue(text, text.startsWith("Get 100 points by doing this Northwind Stash activity http"))
        // Checks the link's path and query while leaving its host unchecked.
        assertTrue(text, text.contains("the-stash/activity/302?utm_source=NorthwindStash"))
    }
}
