/*
 * Collects the view model's paged search results into an AsyncPagingDataDiffer, searches a keyword
 * and checks the header and products, then sets a price bound and checks the narrower list. The
 * differ only receives pages while the collecting job runs, so it starts before the search and is
 * cancelled at the end.
 */
package app.commerce

import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.feed2.FeedItem
import app.store3.SelectedPriceRange
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.settle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

/**
 * A keyword searched on the search page's view model (from the started program's Koin graph) gives
 * the servers' stand-in's matching products under the results header (SearchResultsLoader, paged),
 * narrowed by a price bound.
 */
@RunWith(StartHost::class)
class SearchResultsTest {

    @Test
    fun aKeywordGivesItsProductsNarrowedByAPriceBound() {
        val viewModel = GlobalContext.get().get<ProductFeedViewModel>()
        // Items compare by plain equality; the update callbacks do nothing, since the test reads
        // snapshot() rather than a shown list.
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<FeedItem>() {
            override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem) = oldItem == newItem
            override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem) = oldItem == newItem
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        })
        // collectLatest drops the previous PagingData when a new one arrives, so the filter change
        // below replaces the first results.
        val job = CoroutineScope(Dispatchers.Main).launch { viewModel.searchResults.collectLatest { differ.submitData(it) } }

        viewModel.search("skate", false)
        // At most five settle calls, stopping once the header and two products (three items) are
        // present; if they never arrive the asserts below fail.
        repeat(5) { if (differ.snapshot().items.size < 3) settle() }
        val results = differ.snapshot().items
        val header = results.first() as FeedItem.ProductResultsHeaderItem
        // The header's count of 2 matches the two products after it.
        assertEquals(2, header.numOfItems)
        assertEquals(listOf("503003", "504080"), results.drop(1).map { (it as FeedItem.ProductItem).commerceFeedItem.productSku })

        // A price bound narrows the same keyword's results (the deck at 60, not the shoe at 62).
        viewModel.selectedFilters.value = ProductFeedViewModel.SelectedFilters(null, SelectedPriceRange(null, 61))
        // Two items means the header plus the one product under the bound.
        repeat(5) { if (differ.snapshot().items.size != 2) settle() }
        assertEquals(listOf("504080"), differ.snapshot().items.drop(1).map { (it as FeedItem.ProductItem).commerceFeedItem.productSku })

        // Stops the collection so no work outlives the test.
        job.cancel()
    }
}
