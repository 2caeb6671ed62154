package feed.navigation

import android.os.Bundle
import t2.N_2

/**
 * Carries only rewardId, and the action id is fixed.
 */
class RewardDetailsDestination(rewardId: String) : N_2 {
  val arguments: Bundle = Bundle().apply {
    putString("rewardId", rewardId)
  }
  val actionId: Int = R.id.rewardDetailsDestination

  override fun a(): Int = actionId

  override fun b(): Bundle = arguments
}
