package app.rewards

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavOptions
import address.regions.Address
import address.regions.UserProfile
import app.databinding2.colorDropdown
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.card.MaterialCardView
import com.galdatec.hatch.feed.presentation.view.rewards.RewardDetailFragment
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.feed.presentation.view.rewards.EditRewardRedeemShippingFragment
import com.galdatec.hatch.feed.presentation.view.rewards.RedeemRewardFragment
import com.galdatec.hatch.feed.presentation.view.rewards.RedeemRewardSuccessFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog
import com.galdatec.hatch.openLinkSignedIn
import com.galdatec.hatch.profile.presentation.RewardsHistoryFragment
import com.galdatec.hatch.robinPoints
import com.galdatec.hatch.settle
import com.galdatec.hatch.settleUntil
import org.robolectric.RuntimeEnvironment

/**
 * The redeem of a reward in the started app: from the reward feed's card and the reward's detail,
 * the redeem screen (RedeemRewardFragment, which the reward detail's CartSource opens) shows the
 * reward that RewardRedeemTracker holds; its address
 * row opens the shipping address screen (EditRewardRedeemShippingFragment), which
 * refuses a wrong zip code and keeps the address for the redeem. The redeem button then places
 * the order through Redeemer and placeOrder on the servers' replacement, which takes the cost off
 * the balance; the app keeps the balance it gets back and goes on to the success
 * screen, whose "Done" returns to the rewards. Two redemptions take each cost off and the rewards
 * history lists both. A reward that costs more than the balance is refused with the error dialog,
 * and the balance stays; its detail does not offer the redeem. The system back key leaves a screen;
 * on the main screen it closes the app.
 */
@RunWith(StartHost::class)
class RedeemRewardTest {

    @Test
    fun redeemTakesTheCostOffTheBalanceAndATooExpensiveRewardGetsTheErrorDialog() {
        val app = RuntimeEnvironment.getApplication()
        // Robin (stash 1001, 750 points) opens the reward feed, which loads the rewards: 201 and 202
        // are two variants of one reward (their share group folded into one "Sticker Pack").
        val host = openLinkSignedIn("galdatec://main/home-stash_feed-reward")
        val koin = GlobalContext.get()
        val profile = koin.get<UserProfile>()

        fun redeem(rewardId: String, points: Int, quantity: Int) {
            koin.get<RewardRedeemTracker>().pendingRedeem =
                RewardRedeemTracker.RewardToRedeem(rewardId, true, points, quantity, null)
            host.navController.navigate(R.id.redeemRewardDestination)
            settle()
            val screen = host.childFragmentManager.primaryNavigationFragment as RedeemRewardFragment
            assertEquals((points * quantity).toString(), screen.binding.totalView.text.toString())
            screen.binding.actionButton.performClick()
            settle()
        }

        // From the reward feed the user taps the "Sticker Pack" card, picks one of its two colours on
        // its detail (RewardDetailFragment) and redeems it; the redeem screen shows its points.
        val root = host.requireActivity().window.decorView
        fun views(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
        fun redeemFromFeed(colour: Int, tap: (RedeemRewardFragment) -> View) {
            host.navController.navigate(Uri.parse("galdatec://main/home-stash_feed-reward"))
            settleUntil { views(root).any { it.isShown && it is TextView && it.text == "Sticker Pack" } }
            var card = views(root).first { it.isShown && it is TextView && it.text == "Sticker Pack" }
            while (card !is MaterialCardView) card = card.parent as View
            card.performClick()
            settle()
            val detail = host.childFragmentManager.primaryNavigationFragment as RewardDetailFragment
            settleUntil { detail.viewModel.itemLiveData.value != null }
            detail.binding.colorDropdown.performClick()
            detail.binding.colorDropdown.onItemClickListener.onItemClick(null, null, colour, 0)
            detail.binding.mboundView15.performClick()
            settle()
            val screen = host.childFragmentManager.primaryNavigationFragment as RedeemRewardFragment
            assertEquals("100", screen.binding.totalView.text.toString())
            tap(screen).performClick()
            settle()
        }

        // The address row opens the shipping address screen, which refuses a zip code that is too
        // short and keeps a right address for the redeem.
        redeemFromFeed(0) { it.binding.infoLayout }
        val shipping = host.childFragmentManager.primaryNavigationFragment as EditRewardRedeemShippingFragment
        with(shipping.binding) {
            phoneInput.setText("Robin")
            addressInput.setText("Reyes")
            editProfileAddress.setText("1200 Pine St")
            primaryInput.setText("Portland")
            primaryDropdown.performClick()
            primaryDropdown.onItemClickListener.onItemClick(null, null, 0, 0)
            tertiaryDropdown.performClick()
            tertiaryDropdown.onItemClickListener.onItemClick(null, null, shipping.viewModelLazy.value.options.get()!!.indexOf("OR"), 0)
            emailInput.setText("5035550142")
            secondaryInput.setText("9720")
            settle()
            assertEquals("Invalid", passwordLayout.error.toString())
            assertFalse(saveButton.isEnabled)
            secondaryInput.setText("97205")
            settle()
            saveButton.performClick()
            settle()
        }
        val screen = host.childFragmentManager.primaryNavigationFragment as RedeemRewardFragment
        assertEquals(Address("Robin", "Reyes", "1200 Pine St", "Portland", "OR", "97205", "US", null, "5035550142", null),
            screen.viewModel.selectedItem.get())
        screen.binding.actionButton.performClick()
        settle()
        assertEquals(650, profile.availablePoints)
        assertEquals(R.id.redeemRewardSuccessFragment, host.navController.currentDestination?.id)
        // "Done" goes back past the reward's detail to the rewards, which show the new balance.
        (host.childFragmentManager.primaryNavigationFragment as RedeemRewardSuccessFragment).binding.actionButton.performClick()
        fun shown(text: String) = views(root).any { it.isShown && it is TextView && it.text == text }
        settleUntil { shown("650 points") }
        assertEquals(R.id.mainFragment to true, host.navController.currentDestination?.id to shown("650 points"))
        // The other colour, to the address kept: the balance is down by each cost, here and on the
        // replacement, and the history lists both redemptions.
        redeemFromFeed(1) { it.binding.actionButton }
        assertEquals(550 to 550, profile.availablePoints to robinPoints())
        host.navController.navigate(R.id.rewardsHistoryFragment)
        settle()
        val history = (host.childFragmentManager.primaryNavigationFragment as RewardsHistoryFragment).viewModelDelegate.value
        assertEquals(listOf("Sticker Pack" to 100, "Sticker Pack" to 100), history.rewards.map { it.title to it.pointsRedeemed })

        redeem("203", 1500, 1)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.redeem_reward_error), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(550, profile.availablePoints)
        assertEquals(R.id.redeemRewardDestination, host.navController.currentDestination?.id)
        // On 203's own detail the redeem button is off and says so, with the points still needed.
        host.navController.navigate(Uri.parse("galdatec://reward/203"))
        settleUntil { views(root).any { it.isShown && it is TextView && it.text == "950 more points needed" } }
        val detail = host.childFragmentManager.primaryNavigationFragment as RewardDetailFragment
        assertEquals("Cannot redeem" to false, detail.binding.mboundView15.let { it.text.toString() to it.isEnabled })
        // The system back key: the nav host pops its back stack first; on the main screen alone,
        // BackPressHandler closes the app.
        val activity = host.requireActivity()
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(R.id.redeemRewardDestination, host.navController.currentDestination?.id)
        host.navController.navigate(R.id.mainFragment, null, NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build())
        settle()
        // Back from a product opened over the Shop tab returns to that tab.
        fun tabs() = root.findViewById<BottomNavigationView>(R.id.bottom_navigation_home)!!
        tabs().selectedItemId = R.id.commerceFeedScreen
        settle()
        host.navController.navigate(Uri.parse("galdatec://product/501001"))
        settle()
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(R.id.mainFragment to R.id.commerceFeedScreen, host.navController.currentDestination?.id to tabs().selectedItemId)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
