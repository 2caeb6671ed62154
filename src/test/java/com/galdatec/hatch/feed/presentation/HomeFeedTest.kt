package com.galdatec.hatch.feed.presentation

import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.feed3.TitleFeedItem
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.openSignedIn
import com.galdatec.hatch.presentation.HomeFragment
import com.galdatec.hatch.presentation.MainFragment
import com.galdatec.hatch.settle
import com.galdatec.hatch.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The main screen after sign-in: its pager shows the home page, whose home feed lists the sections
 * of the servers' stand-in (a section's title, then its cards) and whose first load ends the
 * loading overlay; the rows show on the screen. The user's pull shows what changed on the stand-in;
 * with the profile's call out of service it shows the error with its retry, which shows the feed;
 * with the home feed's own query out of service (the content API, on its own path) it shows the error too.
 */
@RunWith(StartHost::class)
class HomeFeedTest {

    @Test
    fun theMainScreenShowsTheHomeFeedSections() {
        // The content API, which the home feed's query goes to, on a path of its own that the stand-in answers as its root.
        System.setProperty("hatch.config.4114", System.getProperty("hatch.server.url") + "graphql")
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

        val binding = feed()!!.binding
        homeFeed().first()["campaign_name"] = "Spring drop"
        pull(binding.swipeRefresh)
        settleUntil { "Spring drop" in texts(binding.recyclerView) }
        assertTrue("Spring drop" in texts(binding.recyclerView))

        outOfService().add("loyalty/users")
        homeFeed().first()["campaign_name"] = "Summer drop"
        pull(binding.swipeRefresh)
        settleUntil { binding.emptyContainer.visibility == View.VISIBLE }
        assertEquals(listOf("Something went wrong", "Please check your connection and try again.", "Try again"), texts(binding.emptyContainer))
        assertEquals(View.GONE, binding.swipeRefresh.visibility)
        outOfService().clear()
        binding.emptyContainer.findViewById<View>(R.id.cta_button)!!.performClick()
        settleUntil { "Summer drop" in texts(binding.recyclerView) }
        assertEquals(View.VISIBLE, binding.swipeRefresh.visibility)
        assertTrue("Summer drop" in texts(binding.recyclerView))

        // The home feed's own query out of service: the feed's error, not the feed it had before.
        outOfService().add("graphql")
        pull(binding.swipeRefresh)
        settleUntil { binding.emptyContainer.visibility == View.VISIBLE }
        assertEquals(listOf("Something went wrong", "The feed could not be loaded. Please try again.", "Try again"), texts(binding.emptyContainer))
        assertEquals(View.GONE, binding.swipeRefresh.visibility)
        outOfService().clear()
        System.clearProperty("hatch.config.4114")
    }

    /** The servers' stand-in that the started app talks to: the runner's, which Robolectric's sandbox does not share. */
    private val standIn: Any by lazy {
        val host = ClassLoader.getSystemClassLoader().loadClass(StartHost::class.java.name).getField("Companion").get(null)
        host.javaClass.getMethod("getServer").invoke(host)
    }

    @Suppress("UNCHECKED_CAST")
    private fun homeFeed() = standIn.javaClass.getMethod("getShop").invoke(standIn).let { it.javaClass.getMethod("getHomeFeed").invoke(it) } as List<MutableMap<String, Any?>>

    @Suppress("UNCHECKED_CAST")
    private fun outOfService() = standIn.javaClass.getMethod("getOutOfService").invoke(standIn) as MutableSet<String>

    /**
     * The user's pull on [layout]: a finger down near its top, moved 600 px down and lifted. The
     * layout then moves its spinner into place and, at that animation's end, calls its refresh
     * listener; Robolectric's view animations never call a view's animation end, so the test does.
     */
    private fun pull(layout: SwipeRefreshLayout) {
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 100f, y, 0)
            .also { layout.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, 10f)
        for (y in 60..610 step 50) touch(MotionEvent.ACTION_MOVE, y.toFloat())
        touch(MotionEvent.ACTION_UP, 610f)
        assertTrue(layout.isRefreshing)
        (SwipeRefreshLayout::class.java.getDeclaredField("mRefreshListener").apply { isAccessible = true }.get(layout) as Animation.AnimationListener)
            .onAnimationEnd(null)
        settle()
    }
}
