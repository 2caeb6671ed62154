/*
 * Counts the rewards that match the current choices: switched-on filter entries become keys, the
 * selected sort option is mapped onto the fetch's sorting value, and the number of fetched items
 * is written to count.
 */
package app.rewards

import address.regions.Either
import app.feed.GetRewardsParams
import app.feed.SortingOption
import app.rewards.ItemKey as ItemsViewModel
import app.rewards.ItemKey.ItemKeyBase as ItemKey
import app.rewards.ItemKey.FilterGroup as RewardFilterOption
import app.rewards.ItemKey.RewardFilterOption as SortOption
import carousel.mapper.SectionKeyMapper

class ItemCountLoader(
  private val viewModel: ItemsViewModel,
  private val input: LinkedHashMap<RewardFilterOption, Map<ItemKey, Boolean>>
) {

  /**
   * Suspends while the use case fetches, so it must be called from a coroutine.
   */
  suspend fun load() {
    // Keys of all filter entries that are switched on
    val selectedFilters = input.asSequence()
      .flatMap { it.value.entries.asSequence() }
      .filter { it.value }
      .map(SectionKeyMapper())
      .toList()
    // The when covers every sort option one-to-one, so a new option needs its own branch here.
    val sortingOption = when (viewModel.selectedOption) {
      SortOption.NEWEST -> SortingOption.NEWEST
      SortOption.OLDEST -> SortingOption.OLDEST
      SortOption.HIGH_PTS -> SortingOption.HIGH_PTS
      SortOption.LOW_PTS -> SortingOption.LOW_PTS
      SortOption.NAME_ASC -> SortingOption.NAME_ASC
      SortOption.NAME_DESC -> SortingOption.NAME_DESC
      SortOption.HOTTEST -> SortingOption.HOTTEST
    }
    // A failed fetch sets count to zero instead of keeping the previous number; for example, a
    // Right with 12 items sets count to 12.
    viewModel.count.value = when (val result = viewModel.useCase.fetch(
      GetRewardsParams(
        filters = selectedFilters,
        sorting = sortingOption

      ))) {
      is Either.Left -> 0
      is Either.Right -> result.value.items.size
    }
  }
}
