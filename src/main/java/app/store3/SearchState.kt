/*
 * Models the possible outcomes of a search as a closed set of states.
 */
package app.store3

import feed.items.CommerceFeedItem
import product.MappedFlow

/**
 * Being sealed, every subclass is listed here, so a when over it can be exhaustive.
 */
sealed class SearchState {

    data class Suggestions(
        val suggestedKeywords: List<String>,
        val topItems: List<CommerceFeedItem>
    ) : SearchState()

    data class NoResults(
        val resultsForKeyword: String,
        val alternativeSuggestions: List<String>,
        val trendingItems: ArrayList<CommerceFeedItem>
    ) : SearchState()

    /**
     * Pairs what can be chosen (filters, sorts, price range) with what is chosen; the chosen
     * values and the price range may be null.
     */
    data class Results(
        val resultsForKeyword: String,
        val totalNumberOfItems: Int,
        val productsPagedFlow: MappedFlow,

        val availableFilters : Set<SearchFilterGroup>,
        val availableSortOptions: List<SortOption>,

        val selectedFilters : Set<SearchFilterGroup>?,
        val selectedSortOption: SortOption?,

        val priceFilterRange : SearchPriceFilterRange?,
        val selectedPriceRange: SelectedPriceRange?
    ) : SearchState()
}
