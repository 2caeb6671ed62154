/*
 * Holds state for the reward detail screen: a loading flag, one-shot navigation and dialog events,
 * and the reward being redeemed, read once from the tracker.
 */
package app.rewards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import address.regions.Address
import address.regions.UserProfile
import app.feed.Redeemer
import androidx.databinding.ObservableBoolean
import app.ui.NavigationTarget
import app.ui.OneShotEvent
import app.ui.dialog.DialogType

class RewardDetailViewModel(
  val userProfile: UserProfile,
  val address: Address,
  val repository: Redeemer,
  val redeemTracker: RewardRedeemTracker
) : ViewModel() {

   val loading = ObservableBoolean()

   val messageEvent = MutableLiveData<OneShotEvent<NavigationTarget>>()

   /**
    * Construction throws unless the tracker's pending redeem is already set.
    */
   val rewardToRedeem = redeemTracker.pendingRedeem!!

   val dialogEvent = MutableLiveData<OneShotEvent<DialogType>>()
}
