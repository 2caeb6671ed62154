package app.profile3

import address.regions.Address
import address.regions.UserProfile
import app.activity.RewardsRepository
import app.country.LoginUseCase
import app.profile.EmailLogin
import com.galdatec.hatch.StartHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import com.galdatec.hatch.settle
import com.galdatec.hatch.launchApp
import com.galdatec.hatch.settleUntil
import app.activities.RewardsViewModel
import app.activity.ActivityRepository
import app.feed.RedeemRewardData
import app.feed.Redeemer

/**
 * The rewards history in the started app: after the signed-in user redeems a reward on the
 * servers' replacement (placeOrder through the app's rewards repository), the history's view model
 * (RewardLoader, StateUpdateHandler) lists the redemption with its points, as the servers'
 * redemption history gives it; a second redeem through Redeemer shows right after it, from the cache.
 */
@RunWith(StartHost::class)
class RewardsHistoryTest {

    @Test
    fun theHistoryListsTheRedemptionsWithTheirPoints() {
        launchApp()
        settle()
        val koin = GlobalContext.get()
        // Robin (stash 1001, 750 points) signs in, which gives the loyalty API its user token.
        runBlocking { koin.get<LoginUseCase>().run(EmailLogin("robin@example.com", "Hatch-2026")) }
        assertEquals("1001", koin.get<UserProfile>().stashId)
        val address = Address("Robin", "Reyes", "1200 Pine St", "Portland", "OR", "97205", "US", null, "5035550142", null)
        runBlocking {
            koin.get<RewardsRepository>().redeemReward("1001", "202", 1, address)
        }

        val history = koin.get<RewardsHistoryViewModel>()
        settle()

        assertFalse(history.isRefreshing.get())
        assertEquals(listOf("Sticker Pack" to 100), history.rewards.map { it.title to it.pointsRedeemed })

        // A redeem in the app (Redeemer) records it in the cache with the title and points of the reward as
        // its detail screen loaded it (201, a variant of the reward folded under its share group's id),
        // which the history shows right after it.
        RewardsViewModel.start(RewardsViewModel.GetRewardsParams(forcedRefresh = true, singleItemId = "201"))
        settleUntil { koin.get<ActivityRepository>().items.any { it.id == "1" } }
        runBlocking { koin.get<Redeemer>().fetch(RedeemRewardData("201", 1, address)) }
        val afterRedeem = koin.get<RewardsHistoryViewModel>()
        settle()
        assertEquals(listOf("Sticker Pack" to 100, "Sticker Pack" to 100), afterRedeem.rewards.map { it.title to it.pointsRedeemed })

        // With the history's call out of service, the user's pull fails and ends the loading: the
        // screen shows the empty history, not its loading state.
        outOfService().add("loyalty/users/1001/redemption_history")
        afterRedeem.refresh()
        settle()
        outOfService().clear()
        assertEquals(Triple(false, false, 0), Triple(afterRedeem.isRefreshing.get(), afterRedeem.isLoading.get(), afterRedeem.rewards.size))
    }

    /** The servers' stand-in that the started app talks to: the runner's, which Robolectric's sandbox does not share. */
    private val standIn: Any by lazy {
        val host = ClassLoader.getSystemClassLoader().loadClass(StartHost::class.java.name).getField("Companion").get(null)
        host.javaClass.getMethod("getServer").invoke(host)
    }

    @Suppress("UNCHECKED_CAST")
    private fun outOfService() = standIn.javaClass.getMethod("getOutOfService").invoke(standIn) as MutableSet<String>
}
