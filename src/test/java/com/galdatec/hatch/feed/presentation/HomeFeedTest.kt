package com.galdatec.hatch.feed.presentation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.feed3.TitleFeedItem
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.openSignedIn
import com.galdatec.hatch.presentation.HomeFragment
import com.galdatec.hatch.presentation.MainFragment
import com.galdatec.hatch.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The main screen after sign-in: its pager shows the home page, whose home feed lists the sections
 * of the servers' stand-in (a section's title, then its cards) and whose first load ends the
 * loading overlay; the rows show on the screen.
 */
@RunWith(StartHost::class)
class HomeFeedTest {

    @Test
    fun theMainScreenShowsTheHomeFeedSections() {
        val host = openSignedIn(R.id.mainFragment, Bundle().apply { putBoolean("showInitialLoadingOverlay", true) })
        val main = host.childFragmentManager.primaryNavigationFragment as MainFragment
        fun feed() = main.childFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
            ?.navHostFragment?.childFragmentManager?.primaryNavigationFragment as HomeFeedFragment?
        settleUntil { feed()?.viewModel?.feedItems()?.isNotEmpty() == true }

        val items = feed()!!.viewModel.feedItems()
        assertEquals(
            listOf("Winter drop", "Picked for you", "Earn points", "Rewards"),
            items.filterIsInstance<TitleFeedItem>().map { it.title },
        )
        // The list shows them under the feed's title, with room for the floating store banner.
        assertEquals(items.size + 2, feed()!!.binding.recyclerView.adapter!!.itemCount)
        assertFalse(main.binding.item.loadingActive.get())
        // Each row is as high as its content, so the sections show under the favourite store card.
        fun texts(view: View): List<String> = (view as? TextView)?.let { listOf(it.text.toString()) }
            ?: (0 until ((view as? ViewGroup)?.childCount ?: 0)).flatMap { texts((view as ViewGroup).getChildAt(it)) }
        assertTrue(texts(feed()!!.binding.recyclerView).containsAll(listOf("Pine Street – Portland", "Winter drop")))
    }
}
