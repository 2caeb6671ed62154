package app.rewards

import android.widget.TextView
import address.regions.Address
import address.regions.UserProfile
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.feed.presentation.view.rewards.EditRewardRedeemShippingFragment
import com.galdatec.hatch.feed.presentation.view.rewards.RedeemRewardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog
import com.galdatec.hatch.settle
import org.robolectric.RuntimeEnvironment
import com.galdatec.hatch.launchApp

/**
 * The redeem of a reward in the started app: the redeem screen (RedeemRewardFragment, which the
 * reward detail's CartSource opens) shows the reward that RewardRedeemTracker holds; with no address
 * yet its redeem button opens the shipping address screen (EditRewardRedeemShippingFragment), which
 * refuses a wrong zip code and keeps the address for the redeem. The redeem button then places
 * the order through Redeemer and placeOrder on the servers' replacement, which takes the cost off
 * the balance; the app keeps the balance it gets back and goes on to the success
 * screen. A reward that costs more than the balance is refused with the error dialog, and the
 * balance stays.
 */
@RunWith(StartHost::class)
class RedeemRewardTest {

    @Test
    fun redeemTakesTheCostOffTheBalanceAndATooExpensiveRewardGetsTheErrorDialog() {
        val app = RuntimeEnvironment.getApplication()
        val activity = launchApp()
        settle()
        // The customer of the replacement's data (stash 1001) has 750 points.
        val koin = GlobalContext.get()
        val profile = koin.get<UserProfile>()
        profile.stashId = "1001"
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment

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

        // With no address yet the redeem button opens the shipping address screen, which refuses a
        // zip code that is too short and keeps a right address for the redeem.
        redeem("201", 100, 2)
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
        assertEquals(550, profile.availablePoints)
        assertEquals(R.id.redeemRewardSuccessFragment, host.navController.currentDestination?.id)

        redeem("203", 1500, 1)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.redeem_reward_error), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(550, profile.availablePoints)
        assertEquals(R.id.redeemRewardDestination, host.navController.currentDestination?.id)
    }
}
