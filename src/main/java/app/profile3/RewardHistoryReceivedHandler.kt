/*
 * Stores a received reward history list in the view model's sizesLiveData.
 */
package app.profile3

import app.profile2.RewardHistoryItem

class RewardHistoryReceivedHandler(
        val viewModel: ProfileEditViewModel
) : (List<RewardHistoryItem>) -> Unit {
    override fun invoke(p1: List<RewardHistoryItem>) {
        viewModel.sizesLiveData.set(p1)
    }
}
