package com.galdatec.hatch.profile

import android.os.Bundle
import app.deeplink.HomePagerAdapter
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.openSignedIn
import com.galdatec.hatch.presentation.MainFragment
import com.galdatec.hatch.profile.presentation.ProfileFragment
import com.galdatec.hatch.settleUntil
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The main screen's profile page (the main pager's page 0) of the started program, signed in as
 * robin: it shows robin's balance and rank, and its Log out returns to sign-in.
 */
@RunWith(StartHost::class)
class ProfilePageTest {

    @Test
    fun theProfilePageShowsTheBalanceAndLogsOutToSignIn() {
        val host = openSignedIn(R.id.mainFragment, Bundle())
        val main = host.childFragmentManager.primaryNavigationFragment as MainFragment
        val page = HomePagerAdapter(main, null).createFragment(0) as ProfileFragment
        main.requireActivity().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val binding = page.binding!!
        settleUntil { binding.subtitleText2.text.toString() == "750" }

        assertEquals("750", binding.subtitleText2.text.toString())
        assertEquals("Rookie", binding.rankText.text.toString())
        binding.rewardButton.performClick()
        settleUntil { host.navController.currentDestination?.id == R.id.loginFragment }
        assertEquals(R.id.loginFragment, host.navController.currentDestination?.id)
        assertNull(FirebaseAuth.getInstance().currentUser)
    }
}
