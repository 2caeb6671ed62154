package app.profile3

import android.app.Activity
import android.content.Intent
import android.os.Looper
import address.regions.Address
import address.regions.UserProfile
import app.activity.RewardsRepository
import app.country.LoginUseCase
import app.profile.EmailLogin
import com.galdatec.hatch.StartHost
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The rewards history in the started app: after the signed-in user redeems two rewards on the
 * servers' replacement (placeOrder through the app's rewards repository), the history's view model
 * (RewardLoader, StateUpdateHandler) lists both redemptions with their points, as the servers'
 * redemption history gives them.
 */
@RunWith(StartHost::class)
class RewardsHistoryTest {

    private fun settle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    @Test
    fun theHistoryListsTheRedemptionsWithTheirPoints() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name) as Class<out Activity>
        Robolectric.buildActivity(activityClass, intent).setup()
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
