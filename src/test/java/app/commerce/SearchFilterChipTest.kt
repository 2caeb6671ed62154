package app.commerce

import app.feed2.FeedItem
import app.feed2.KeywordClickFunction
import app.feed2.MinPriceClickFunction
import app.filter.FilterPanelState.KeywordSuggestion
import app.store3.FilterDisplayType
import app.store3.SearchFilterGroup
import app.store3.SearchFilterOption
import app.store3.SearchState
import app.store3.SelectedPriceRange
import com.galdatec.hatch.StartHost
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import product.MappedFlow

/**
 * The search results' header as the started program builds it (the search page's view model from
 * Koin, FilterStateLambda's header): the chip of an applied filter option removes that option, and
 * the chip of the lower price bound removes only that bound.
 */
@RunWith(StartHost::class)
class SearchFilterChipTest {

    @Test
    fun aResultChipRemovesItsFilter() {
        val viewModel = GlobalContext.get().get<ProductFeedViewModel>()
        val category = SearchFilterGroup(
            "category_nodes", "Category",
            listOf(SearchFilterOption("decks", "Decks", 2), SearchFilterOption("wheels", "Wheels", 1)),
            FilterDisplayType.CHIPS
        )
        viewModel.selectedFilters.value = ProductFeedViewModel.SelectedFilters(setOf(category), SelectedPriceRange(10, 80))
        val results = SearchState.Results(
            "skate", 3, MappedFlow(emptyFlow()), setOf(category), emptyList(),
            setOf(category), null, null, SelectedPriceRange(10, 80)
        )
        val header = FilterStateLambda.FilterSectionLambda(results, viewModel)(null, null) as FeedItem.ProductResultsHeaderItem

        KeywordClickFunction(header.onRemoveSelectedFilter)(KeywordSuggestion("decks", "Decks", 2))
        MinPriceClickFunction(header.onRemovePriceFilter, 10)()

        val selected = viewModel.selectedFilters.value
        assertEquals(listOf("wheels"), selected.filterGroups!!.single().filterOptions.map { it.id })
        assertEquals(SelectedPriceRange(null, 80), selected.priceRange)
    }
}
