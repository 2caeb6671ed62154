package feed.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galdatec.hatch.R

/**
 * The way from a reward's detail screen to the redeem (cart) screen. It carries no arguments: the
 * reward to redeem is handed over in RewardRedeemTracker.pendingRedeem before this is navigated.
 */
class CartSource : NavDirections {
    override val actionId: Int = R.id.redeemRewardDestination
    override val arguments: Bundle = Bundle()
}
