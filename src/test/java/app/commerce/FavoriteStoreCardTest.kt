package app.commerce

import android.os.Bundle
import address.regions.Either
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.feed.presentation.HomeFeedFragment
import com.galdatec.hatch.openSignedIn
import com.galdatec.hatch.presentation.HomeFragment
import com.galdatec.hatch.presentation.MainFragment
import com.galdatec.hatch.settle
import com.galdatec.hatch.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The home feed after sign-in loads the user's profile, then the favorite store (robin's store
 * us101 of the servers' stand-in, Pine Street in Portland) and shows its card above the sections,
 * whose store info opens the store's details (the chat box: ChatMessageSendTest); a user without a
 * store is asked once to choose one (SetMyStorePromptFragment).
 */
@RunWith(StartHost::class)
class FavoriteStoreCardTest {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theHomeFeedShowsTheFavoriteStoreCard() {
        val host = openSignedIn(R.id.mainFragment, Bundle())
        val main = host.childFragmentManager.primaryNavigationFragment as MainFragment
        fun feed() = main.childFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
            ?.navHostFragment?.childFragmentManager?.primaryNavigationFragment as HomeFeedFragment?
        fun shown() = feed()?.binding?.recyclerView?.let { texts(it) }.orEmpty()
        settleUntil { "Pine Street – Portland" in shown() }

        assertTrue(shown().toString(), "Pine Street – Portland" in shown())
        // The banner's floating copy, shown when the list scrolls past the card, holds the store too.
        fun floating() = texts(feed()!!.binding.loadingContainer)
        settleUntil { "Pine Street – Portland" in floating() }
        assertTrue(floating().toString(), "Pine Street – Portland" in floating())
        // The card's store info (its store image, the binding's logo) opens the store's details.
        feed()!!.binding.recyclerView.findViewById<View>(R.id.bg_image)!!.performClick()
        settleUntil { host.navController.currentDestination?.id == R.id.chooseMyStoreDetailsFragment }
        val details = texts(host.childFragmentManager.primaryNavigationFragment!!.requireView())
        assertTrue(details.toString(), "Pine Street" in details && "410 SW Pine St Portland, OR, 97204" in details &&
            details.any { it.startsWith("Monday: 10:00 AM – 9:00 PM") })
        host.navController.navigateUp()
        settleUntil { feed() != null }
        // A user with a store is not asked to choose one; without a store the prompt opens, once.
        assertEquals(R.id.mainFragment, host.navController.currentDestination?.id)
        // The profile as it loads for a user who has chosen no store.
        val viewModel = feed()!!.viewModel
        viewModel.storeInfo.memberStoreId = null
        FeedLoadResultHandler(viewModel)(Either.Right(viewModel.storeInfo))
        settleUntil { host.navController.currentDestination?.id == R.id.setMyStorePromptFragment }
        assertEquals(R.id.setMyStorePromptFragment, host.navController.currentDestination?.id)
        settle()
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.set_store_prompt_close)!!.performClick()
        settleUntil { feed() != null }
        FeedLoadResultHandler(viewModel)(Either.Right(viewModel.storeInfo))
        settle()
        assertEquals(R.id.mainFragment, host.navController.currentDestination?.id)
    }
}
