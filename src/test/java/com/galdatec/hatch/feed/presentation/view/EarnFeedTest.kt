package com.galdatec.hatch.feed.presentation.view

import android.view.LayoutInflater
import app.binding.navigateInActivity
import app.commerce.SectionKey
import app.feed.card.LayoutTeamStoreCardBinding
import app.feed.card.ReviewCardBinding
import app.feed.listeners.EarnFeedDataProvider
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.openLinkSignedIn
import com.galdatec.hatch.presentation.HomeFragment
import com.galdatec.hatch.presentation.MainFragment
import com.galdatec.hatch.settle
import com.galdatec.hatch.settleUntil
import feed.items.EarnFeedItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

/**
 * The earn and reward feeds of the home page, signed in: the reward link opens the home page on
 * the reward tab; the earn list's view model (SectionKey, given its list state as
 * EarnBaseFeedFragment asks for it) lists the stand-in's activities, and a tap on the card of
 * activity 301 opens its details.
 */
@RunWith(StartHost::class)
class EarnFeedTest {

    @Test
    fun theRewardLinkOpensItsTabAndAnEarnItemOpensItsActivity() {
        val host = openLinkSignedIn("galdatec://main/home-stash_feed-reward")
        val activity = host.requireActivity()
        fun home() = (host.childFragmentManager.primaryNavigationFragment as? MainFragment)
            ?.childFragmentManager?.fragments?.filterIsInstance<HomeFragment>()?.firstOrNull()
        settleUntil { home()?.navHostFragment?.navController?.currentDestination != null }
        assertEquals(R.id.rewardFeedScreen, home()!!.navHostFragment.navController.currentDestination?.id)

        val earn = GlobalContext.get().get<SectionKey>(parameters = EarnFeedDataProvider())
        settleUntil { earn.storeListState.storeList.value.orEmpty().isNotEmpty() }
        val survey = earn.storeListState.storeList.value!!.filterIsInstance<EarnFeedItem>().first { it.id == "301" }
        // The earn card as the list shows it (FeedAdapter's view type 12); a tap hands its card on.
        val card = (ReviewCardBinding.inflate(LayoutInflater.from(activity), null, false) as LayoutTeamStoreCardBinding).card
        earn.selectTracker.onItemSelected(card, survey, 0)
        navigateInActivity(host.requireView(), earn.navigationEvent.value)
        settle()
        assertEquals(R.id.activityDetailFragment, host.navController.currentDestination?.id)
        assertEquals("301", host.navController.currentBackStackEntry?.arguments?.getString("itemId"))
    }
}
