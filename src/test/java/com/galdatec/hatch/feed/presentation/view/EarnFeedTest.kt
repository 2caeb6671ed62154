package com.galdatec.hatch.feed.presentation.view

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.openLinkSignedIn
import com.galdatec.hatch.presentation.HomeFragment
import com.galdatec.hatch.feed.presentation.view.rewards.RewardBaseFeedFragment
import com.galdatec.hatch.presentation.MainFragment
import com.galdatec.hatch.settle
import com.galdatec.hatch.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The stash page's reward and earn tabs, signed in, through their screens: the reward link
 * opens the reward tab, whose list shows the rewards (the header's button opens the rewards
 * history); the commerce link the shop tab, whose list shows the stand-in's products; the earn link opens the earn tab, whose list
 * (fragment_earn_feed, bound through the feed's binding mapper) shows the stand-in's activities,
 * and a tap on the card of activity 301 opens its details.
 */
@RunWith(StartHost::class)
class EarnFeedTest {

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(view: View) = views(view).mapNotNull { (it as? TextView)?.text?.toString() }

    @Test
    fun theEarnAndRewardTabsListTheirItemsAndATapOpensAnActivity() {
        val host = openLinkSignedIn("galdatec://main/home-stash_feed-reward")
        fun tab() = (host.childFragmentManager.primaryNavigationFragment as? MainFragment)
            ?.childFragmentManager?.fragments?.filterIsInstance<HomeFragment>()?.firstOrNull()
            ?.navHostFragment?.childFragmentManager?.primaryNavigationFragment
        fun page() = (tab() as? StashFragment)?.childFragmentManager?.fragments?.firstOrNull { it.isResumed }
        settleUntil { page() is RewardBaseFeedFragment && texts(page()!!.requireView()).contains("Sticker Pack") }
        assertTrue(texts(page()!!.requireView()).contains("Sticker Pack"))
        // The stash header's button opens the rewards history.
        (tab() as StashFragment).binding.pagerHeader.button.performClick()
        settle()
        assertEquals(R.id.rewardsHistoryFragment, host.navController.currentDestination?.id)

        host.navController.navigate(Uri.parse("galdatec://main/home-commerce_feed"))
        settleUntil { tab() is CommerceFeedFragment && texts((tab() as CommerceFeedFragment).binding.recyclerView).contains("Logo Tee") }
        assertTrue(texts((tab() as CommerceFeedFragment).binding.recyclerView).contains("Logo Tee"))

        host.navController.navigate(Uri.parse("galdatec://main/home-stash_feed-earn"))
        settleUntil { page() is EarnBaseFeedFragment && texts(page()!!.requireView()).contains("Tell us about your visit") }
        val earn = page()!!.requireView()
        assertTrue(texts(earn).contains("Tell us about your visit"))

        val title = views(earn).first { (it as? TextView)?.text?.toString() == "Tell us about your visit" }
        val card = generateSequence(title) { it.parent as? View }.first { it.parent is RecyclerView }
        views(card).first { it.hasOnClickListeners() }.performClick()
        settle()
        assertEquals(R.id.activityDetailFragment, host.navController.currentDestination?.id)
        assertEquals("301", host.navController.currentBackStackEntry?.arguments?.getString("itemId"))
    }
}
