package com.galdatec.hatch.feed.presentation.view

import android.widget.TextView
import androidx.core.os.bundleOf
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.robinPoints
import com.galdatec.hatch.openSignedIn
import com.galdatec.hatch.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The activity detail screen in the started app, signed in: activity 302 (a code campaign) shows
 * its title and the code entry; a wrong code typed there gets the servers' replacement's message in
 * the screen's banner and credits nothing, the right one credits the activity's 100 points.
 */
@RunWith(StartHost::class)
class ActivityDetailTest {

    @Test
    fun aCodeTypedOnTheScreenIsRedeemedOnce() {
        val host = openSignedIn(R.id.activityDetailFragment, bundleOf("itemId" to "302"))
        val fragment = host.childFragmentManager.primaryNavigationFragment as ActivityDetailFragment
        settleUntil { fragment.viewModel.activity.value != null }
        val binding = fragment.binding
        assertEquals("Enter the holiday code", binding.subtitleView.text.toString())
        assertEquals("Enter code", binding.redeemButton.text.toString())

        binding.codeInput.setText("WRONG-1")
        binding.redeemButton.performClick()
        val banner = { fragment.requireView().findViewById<TextView>(R.id.error_banner_message)?.text?.toString() }
        settleUntil { banner() != null }
        assertEquals("The code is not valid", banner())
        assertEquals(750, robinPoints())

        binding.codeInput.setText("SNOWDAY26")
        binding.redeemButton.performClick()
        settleUntil { robinPoints() == 850 }
        assertEquals(850, robinPoints())
    }
}
