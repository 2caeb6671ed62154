package com.galdatec.hatch.uicommon.youtubeplayer

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.feed.presentation.view.ActivityDetailFragment
import com.galdatec.hatch.launchApp
import com.galdatec.hatch.settle
import com.galdatec.hatch.settleUntil
import com.galdatec.hatch.signInRobin
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The video of a "Video" activity (303, a YouTube link in the servers' replacement): its button on
 * the activity screen opens the player screen with that link.
 */
@RunWith(StartHost::class)
class YoutubePlayerTest {

    @Test
    fun aVideoActivityOpensItsVideoInThePlayer() {
        val activity = launchApp()
        settle()
        signInRobin()

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        host.navController.navigate(R.id.activityDetailFragment, bundleOf("itemId" to "303"))
        settle()
        val detail = host.childFragmentManager.primaryNavigationFragment as ActivityDetailFragment
        settleUntil { detail.viewModel.activity.value != null }
        detail.binding.redeemButton.performClick()
        settleUntil { host.childFragmentManager.primaryNavigationFragment is YoutubePlayerFragment }

        val player = host.childFragmentManager.primaryNavigationFragment as YoutubePlayerFragment
        assertEquals(R.id.youtubePlayerFragment, host.navController.currentDestination?.id)
        assertEquals("https://www.youtube.com/watch?v=placeholder", player.viewModel.url)
    }
}
