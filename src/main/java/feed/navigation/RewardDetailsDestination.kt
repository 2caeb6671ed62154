/*
 * Builds navigation directions to the reward details screen, carrying only the reward id under the
 * key rewardId.
 */
package feed.navigation

import android.os.Bundle
import com.galdatec.hatch.R
import androidx.navigation.NavDirections

class RewardDetailsDestination(rewardId: String) : NavDirections {
  override val arguments: Bundle = Bundle().apply {
    putString("rewardId", rewardId)
  }
  override val actionId: Int = R.id.rewardDetailsDestination
}
