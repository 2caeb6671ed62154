package app.rewards

import app.country.LoginUseCase
import app.profile.EmailLogin
import app.ui.NavigationTarget
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.launchApp
import com.galdatec.hatch.settle
import feed.navigation.CartSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

/**
 * The reward detail in the started app: its view model (RewardDetailViewModel2, as the start's Koin
 * gives it to RewardDetailFragment) loads a reward of the servers' replacement through
 * GetRewardItemUseCase; its redeem hands the reward with its cost to RewardRedeemTracker and opens
 * the redeem screen (CartSource).
 */
@RunWith(StartHost::class)
class RewardDetailTest {

    @Test
    fun theDetailLoadsTheRewardAndItsRedeemOpensTheCart() {
        launchApp()
        settle()
        val koin = GlobalContext.get()
        runBlocking { koin.get<LoginUseCase>().run(EmailLogin("robin@example.com", "Hatch-2026")) }
        val params = RewardDetailViewModel2.Params("201", null, null, false, false, true, null)
        val detail = koin.get<RewardDetailViewModel2> { parametersOf(params) }
        // The reward comes from the servers' replacement (the rewards' query, then the item).
        repeat(30) { if (detail.itemLiveData.value == null && detail.errorState.value == null) settle() }

        val reward = checkNotNull(detail.itemLiveData.value) { "no reward: ${detail.errorState.value?.getContentIfNotHandled()}" }
        assertEquals("Sticker Pack" to 100, reward.title to reward.numberOfPoints)
        detail.navigateToCart(reward, null)
        assertEquals(100, koin.get<RewardRedeemTracker>().pendingRedeem!!.numberOfPoints)
        val target = detail.navigationEvent.value!!.getContentIfNotHandled() as NavigationTarget.CartNavigation
        assertTrue(target.directions is CartSource)
    }
}
