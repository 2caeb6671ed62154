/*
 * Applies the chosen sort option to the search input, replacing only its sorting field.
 */
package app.commerce

import kotlinx.coroutines.flow.update

class SortChangeHandler(private val viewModel: ProductFeedViewModel) : Function1<ProductFeedViewModel.ProductSortOption, Unit> {
    override fun invoke(p1: ProductFeedViewModel.ProductSortOption) {
        // update reapplies the copy if the flow changed in between, so other fields set
        // concurrently are kept.
        viewModel.searchInput.update { it.copy(sorting = p1.sortOption) }
    }
}
