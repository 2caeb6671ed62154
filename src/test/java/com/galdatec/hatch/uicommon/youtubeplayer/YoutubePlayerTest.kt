package com.galdatec.hatch.uicommon.youtubeplayer

import androidx.core.os.bundleOf
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.feed.presentation.view.ActivityDetailFragment
import com.galdatec.hatch.openSignedIn
import com.galdatec.hatch.settleUntil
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
        val host = openSignedIn(R.id.activityDetailFragment, bundleOf("itemId" to "303"))
        val detail = host.childFragmentManager.primaryNavigationFragment as ActivityDetailFragment
        settleUntil { detail.viewModel.activity.value != null }
        detail.binding.redeemButton.performClick()
        settleUntil { host.childFragmentManager.primaryNavigationFragment is YoutubePlayerFragment }

        val player = host.childFragmentManager.primaryNavigationFragment as YoutubePlayerFragment
        assertEquals(R.id.youtubePlayerFragment, host.navController.currentDestination?.id)
        assertEquals("https://www.youtube.com/watch?v=placeholder", player.viewModel.url)
    }
}
