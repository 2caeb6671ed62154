/*
 * Turns a page stream of commerce feed items into displayable feed items. Each product is wrapped
 * as a ProductItem, with one field rebuilt from the selected filter values, and a results header
 * is inserted ahead of the list. The header carries two callbacks that edit the view model's
 * selectedFilters state: one removes a single filter option, the other clears bounds of the price
 * range.
 */
package app.commerce

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import app.feed2.FeedItem
import app.store3.SearchFilterGroup
import app.store3.SearchState
import app.store3.SelectedPriceRange
import app.ui.toUsZipCode
import androidx.paging.map
import feed.items.CommerceFeedItem
import kotlinx.coroutines.flow.update

class FilterStateLambda(
    private val searchState: SearchState,
    private val viewModel: ProductFeedViewModel
) {
    operator fun invoke(
        feedItems: PagingData<CommerceFeedItem>,
        selectedFilterValues: Set<String>
    ): PagingData<FeedItem> {
        // The mapper and header capture the values of this call, so a new selected set takes
        // effect only through a new invoke.
        val mapper = SelectedFilterMapper(selectedFilterValues)
        val header = FilterSectionLambda(searchState, viewModel)
        // With FULLY_COMPLETE, a separator at a list end is inserted only once that end has
        // finished loading, so the header waits until the start of the data is reached.
        return feedItems.map { mapper(it) }
            .insertSeparators(TerminalSeparatorType.FULLY_COMPLETE) { before, after -> header(before, after) }
    }

    class SelectedFilterMapper(private val selected: Set<String>) {
        operator fun invoke(it: CommerceFeedItem): FeedItem.ProductItem {
            var item = it
            // Only items whose productSku converts through toUsZipCode to a non-null value are
            // rebuilt; all others pass through unchanged.
            val value = it.productSku?.toUsZipCode()
            if (value != null) {
                // Every field is kept, and the last argument is set to whether the selected filter
                // values contain the converted value, e.g. value "x" with selected {"x"} gives
                // true.
                item = CommerceFeedItem(
                    it.id,
                    it.title,
                    it.currentPrice,
                    it.imageLink,
                    it.helpText,
                    it.oldPrice,
                    it.modifier,
                    it.color,
                    it.categoryPaths,
                    it.brand,
                    it.productGroupId,
                    it.productSku,
                    it.productLink,
                    selected.contains(value)
                )
            }
            return FeedItem.ProductItem(item)
        }
    }

    class FilterSectionLambda(
        private val searchState: SearchState,
        private val viewModel: ProductFeedViewModel
    ) {

        // The results header goes only before the first item.
        operator fun invoke(before: FeedItem.ProductItem?, after: FeedItem.ProductItem?): FeedItem? {
            // The cast assumes searchState is SearchState.Results whenever a header is built; any
            // other state throws ClassCastException.
            if (before == null) {
                val results = searchState as SearchState.Results
                return FeedItem.ProductResultsHeaderItem(
                    results.resultsForKeyword,
                    results.totalNumberOfItems,
                    viewModel,
                    results.selectedFilters,
                    results.selectedPriceRange,
                    RemoveSelectedFilterRef(viewModel),
                    RemovePriceRangeFilterRef(
                        viewModel
                    )
                )
            }
            // No separator goes between products or after the last one.
            return null
        }

        class RemoveSelectedFilterRef(private val viewModel: ProductFeedViewModel) : (String) -> Unit {
            override fun invoke(p1: String) {
                val selectedFilters = viewModel.selectedFilters
                val groups = selectedFilters.value.filterGroups
                // Removes the option whose id matches from every group and keeps groups that end
                // up empty, e.g. groups {A:[x, y], B:[x]} with id x become {A:[y], B:[]}; with
                // null groups nothing changes.
                if (groups != null) {
                    val updatedGroups = groups.map { group ->
                        SearchFilterGroup(
                            key = group.key,
                            groupLabel = group.groupLabel,
                            filterOptions = group.filterOptions.filter { it.id != p1 },
                            filterGroupLayoutType = group.filterGroupLayoutType
                        )
                    }.toSet()
                    selectedFilters.update { it.copy(filterGroups = updatedGroups) }
                }
            }
        }

        class RemovePriceRangeFilterRef(private val viewModel: ProductFeedViewModel) :
            (Int?, Int?) -> Unit {
            override fun invoke(min: Int?, max: Int?) {
                val selectedFilters = viewModel.selectedFilters
                // Without a stored range there is nothing to clear.
                val range = selectedFilters.value.priceRange ?: return
                // The arguments are only checked for null: a non-null min clears the lower bound
                // and a non-null max clears the upper one. E.g. range (10, 50) with both given
                // becomes (null, 50) and then (null, null); with only max given it becomes (10,
                // null).
                if (min != null || max != null) {
                    if (min != null) {
                        selectedFilters.update {
                            it.copy(priceRange = SelectedPriceRange(null, range.max))
                        }
                    }
                    if (max != null) {
                        selectedFilters.update {
                            // Reads the just-updated range so a lower bound cleared above stays
                            // cleared; the captured range is used only if the state has no range
                            // by then.
                            it.copy(priceRange = SelectedPriceRange((it.priceRange ?: range).min, null))
                        }
                    }
                }
            }
        }
    }
}
