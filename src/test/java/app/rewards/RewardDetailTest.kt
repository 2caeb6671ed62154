package app.rewards

import app.rewards.listeners.ScopeProvider
import app.ui.NavigationTarget
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.feed.presentation.view.rewards.RewardDetailFragment
import com.galdatec.hatch.openLinkSignedIn
import com.galdatec.hatch.settle
import com.galdatec.hatch.settleUntil
import feed.items.RewardFeedItem
import feed.navigation.CartSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

/**
 * The reward detail in the started app, opened by the app's link: its view model
 * (RewardDetailViewModel2) loads a reward of the servers' replacement through
 * GetRewardItemUseCase; its redeem hands the reward with its cost to RewardRedeemTracker and opens
 * the redeem screen (CartSource).
 */
@RunWith(StartHost::class)
class RewardDetailTest {

    @Test
    fun theDetailLoadsTheRewardAndItsRedeemOpensTheCart() {
        // The app's link names the share group of rewards 201 and 202, which the app folds into one
        // reward under the group's id.
        val host = openLinkSignedIn("galdatec://reward/1")
        val koin = GlobalContext.get()
        val detail = (host.childFragmentManager.primaryNavigationFragment as RewardDetailFragment).viewModel
        // The reward comes from the servers' replacement (the rewards' query, then the item).
        repeat(30) { if (detail.itemLiveData.value == null && detail.errorState.value == null) settle() }

        val reward = checkNotNull(detail.itemLiveData.value) { "no reward: ${detail.errorState.value?.getContentIfNotHandled()}" }
        assertEquals("Sticker Pack" to 100, reward.title to reward.numberOfPoints)
        // The link's answer holds one variant, which the screen picks; its redeem takes that variant.
        assertEquals("Black" to "3 in", detail.selectedColor.get() to detail.selectedSize.get())
        detail.navigateToCart(reward, reward.variations.single())
        assertEquals("201" to 100, koin.get<RewardRedeemTracker>().pendingRedeem!!.let { it.id to it.numberOfPoints })
        val target = detail.navigationEvent.value!!.getContentIfNotHandled() as NavigationTarget.CartNavigation
        assertTrue(target.directions is CartSource)

        // The reward feed opened after the detail (an unforced load) lists all rewards, not only
        // the one that the detail fetched.
        val feed = koin.get<ItemKey>(parameters = ScopeProvider())
        settleUntil { feed.filters.isNotEmpty() }
        assertEquals(listOf("Skate Lesson", "Sticker Pack"), feed.storeListState.storeList.value!!.map { (it as RewardFeedItem).title }.sorted())
    }
}
