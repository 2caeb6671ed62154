package app.rewards

import app.catalog.RewardDetailItem

/**
 * Shows an update of the reward on the detail screen: the item itself and its favourite state.
 */
class RewardItemUpdateHandler(private val viewModel: RewardDetailViewModel2) : (RewardDetailItem) -> Unit {
    override fun invoke(item: RewardDetailItem) {
        viewModel.itemLiveData.value = item
        viewModel.stateHolder.isFavorite.set(item.isFavorite)
    }
}
