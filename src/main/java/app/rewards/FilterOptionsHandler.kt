/*
 * Applies a rewards result: disables the toggle, publishes the items, and adds a TYPE filter group
 * built from the result's type filters.
 */
package app.rewards

import app.feed.GetRewardsResult
import app.rewards.ItemKey as ItemsViewModel
import app.rewards.ItemKey.ItemKeyBase as ItemKey
import app.rewards.ItemKey.FilterGroup as RewardFilterOption
import java.util.LinkedHashMap
import kotlin.Unit

class FilterOptionsHandler(private val viewModel: ItemsViewModel) : Function1<GetRewardsResult, Unit> {

  override fun invoke(it: GetRewardsResult) {
    viewModel.toggle.disable()
    viewModel.storeListState.storeList.value = it.items
    // TYPE is added only when absent, so later results keep existing selections; an empty
    // typeFilters list leaves the filters unchanged.
    if (it.typeFilters.isNotEmpty() && !viewModel.filters.containsKey(RewardFilterOption.TYPE)) {
      // Each mapped key starts unselected, and the LinkedHashMap keeps the incoming order.
      val items = it.typeFilters
        .asSequence()
        .map(RewardsLoadResultMapper())
        .associateWithTo(LinkedHashMap<ItemKey, Boolean>()) { false }

      // The filters are copied and replaced through updateFilters rather than changed in place.
      val copy = LinkedHashMap(viewModel.filters)
      copy[RewardFilterOption.TYPE] = items
      viewModel.updateFilters(copy)
    }
  }

}
