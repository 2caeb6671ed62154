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

/**
 * The rewards history in the started app: after the signed-in user redeems two rewards on the
 * servers' replacement (placeOrder through the app's rewards repository), the history's view model
 * (RewardLoader, StateUpdateHandler) lists both redemptions with their points, as the servers'
 * redemption history gives them.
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
            koin.get<RewardsRepository>().redeemReward("1001", "201", 1, address)
            koin.get<RewardsRepository>().redeemReward("1001", "202", 1, address)
        }

        val history = koin.get<RewardsHistoryViewModel>()
        settle()

        assertFalse(history.isRefreshing.get())
        assertEquals(listOf("Sticker Pack" to 100, "Logo Tee" to 600), history.rewards.map { it.title to it.pointsRedeemed })
    }
}
