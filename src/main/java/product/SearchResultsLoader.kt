/*
 * Runs product searches through PageLoader and turns each response into a SearchState. fetch sends
 * a query for the first page of 20 items and hands a successful response to buildResult.
 * buildResult returns suggestions while the user is typing, a no-results state when no products
 * come back, and otherwise full results whose products are paged by a Pager over
 * SearchResultsSourceFactory and mapped by MappedFlow. getItemCount sends the same query but keeps
 * only the total count. The loader keeps the last keyword and its price range between calls, so
 * one instance carries state from one search to the next.
 */
package product

import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import app.checkout.models.FilterCode
import app.checkout.models.SortOrderValue
import app.coroutines.PageLoader
import app.graphql.GetSearchResultsQuery
import app.graphql.GetSearchResultsQuery.GetSearchResults
import app.stash.Logger2
import app.stash.simpleName
import app.store3.FilterDisplayType
import app.store3.SearchFilterGroup
import app.store3.SearchFilterOption
import app.store3.SearchInput
import app.store3.SearchPriceFilterRange
import app.store3.SearchState
import app.store3.SortOption
import feed.items.CommerceFeedItem
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.graphql.GetSearchResultsQuery.Value
import com.apollographql.apollo3.api.Optional

class SearchResultsLoader(
    private val api: PageLoader
) : AsyncTask<SearchState, SearchInput>() {

    /**
     * The price range last computed from a response. It is kept until the keyword changes, so
     * later responses for the same keyword, even with other filters, still report this range.
     */
    private var filterState: SearchPriceFilterRange? = null
    /**
     * The keyword that filterState was computed for. It stays null until the first Results state
     * is built, because only that branch sets it.
     */
    private var lastQuery: String? = null

    override suspend fun fetch(params: SearchInput): Either<AppError, SearchState> {
        return try {
            val filter = params.toFilterOptions()
            val pageSize = 20
            val page = 1
            // Sorting becomes Optional.Present only when the input has one; otherwise Absent
            // leaves the sort variable out of the query.
            val sortValue = params.sorting?.let { search ->
                Optional.Present<SortOrderValue>(
                    SortOrderValue(search.name, FilterCode.fromValue(search.order))
                )
            } ?: Optional.Absent
            // This always asks for page 1. Later pages are requested by the paging source, not
            // here.
            val query = GetSearchResultsQuery(params.searchKeyword, filter = filter, limit = pageSize, sort = sortValue, page = page)

            when (val apiResult = api.load(query)) {
                is Either.Left -> {
                    // The loader's error is passed through unchanged.
                    apiResult
                }
                is Either.Right -> {
                    Either.Right(apiResult.value.buildResult(params))
                }
            }
        } catch (e: Exception) {
            // Any exception, including one from buildResult, is logged and turned into ServerError
            // instead of being thrown.
            Logger2.logError(
                tag = simpleName,
                msg = "Get search results failed",
                throwable = e
            )
            Either.Left(AppError.ServerError)
        }
    }

    /**
     * Sends the same first-page query as fetch but returns only totalItem. The result is null on a
     * loader error, on an exception, or when the response has no total.
     */
    suspend fun getItemCount(params: SearchInput): Int? {
        return try {
            val filter = params.toFilterOptions()
            val pageSize = 20
            val page = 1
            val sortValue = params.sorting?.let { search ->
                Optional.Present<SortOrderValue>(
                    SortOrderValue(search.name, FilterCode.fromValue(search.order))
                )
            } ?: Optional.Absent
            val query = GetSearchResultsQuery(params.searchKeyword, filter = filter, limit = pageSize, sort = sortValue, page = page)
            when (val apiResult = api.load(query)) {
                is Either.Left -> null
                is Either.Right -> apiResult.value.totalItem
            }
        } catch (e: Exception) {
            Logger2.logError(simpleName, "Get number of items for filter failed", e)
            null
        }
    }

    private fun GetSearchResults.buildResult(params: SearchInput): SearchState {
        // While the user is typing, the result is Suggestions. Otherwise a missing or empty
        // product list gives NoResults, and anything else gives Results.
        val result = if (params.isUserStillTyping) {
            // Keyphrases are ordered by freq, highest first; for example, freqs 3, 9 and 5 come
            // out as 9, 5, 3.
            val keyphrases = this.suggestion?.keyphrase?.sortedByDescending { it.freq }?.map { it.text } ?: emptyList()
            // At most the first 10 products of this first page are used, and their categoryPaths
            // are left empty.
            val topItems = this.content?.product?.value?.take(10)?.map { product ->
                CommerceFeedItem(
                    id = product.id.toString(),
                    title = product.name,
                    currentPrice = product.finalPrice.toFloatOrNull(),
                    imageLink = "https:" + product.imageUrl,
                    helpText = "",
                    oldPrice = product.price.toFloatOrNull(),
                    modifier = product.promoFlags?.firstOrNull()?.name,
                    color = product.color,
                    categoryPaths = emptyList(),
                    brand = product.brand,
                    productGroupId = product.productGroupId.toString(),
                    productSku = product.sku,
                )
            } ?: emptyList()
            val state = SearchState.Suggestions(keyphrases, topItems)
            state
        } else {
            val products = this.content?.product?.value
            if (products.isNullOrEmpty()) {
                // Only the first 6 keyphrases in response order are kept, and then they are
                // sorted. A high-freq keyphrase in seventh place is therefore dropped, whereas the
                // typing branch sorts them all.
                val keyphrases = this.suggestion?.keyphrase?.take(6)?.sortedByDescending { it.freq }?.map { it.text } ?: emptyList()
                // Every trending product from the response is used, with no limit, to fill the
                // empty result.
                val topItems = this.noReccTrendingProducts.map { item ->
                    CommerceFeedItem(
                        id = item.id.toString(),
                        title = item.name,
                        currentPrice = item.finalPrice.toFloatOrNull(),
                        imageLink = "https:" + item.imageUrl,
                        helpText = "",
                        oldPrice = item.price.toFloatOrNull(),
                        modifier = item.promoFlags?.firstOrNull()?.name,
                        color = item.color,
                        categoryPaths = emptyList(),
                        brand = item.brand,
                        productGroupId = item.productGroupId.toString(),
                        productSku = item.sku)
                }
                val state = SearchState.NoResults(params.searchKeyword, keyphrases, ArrayList(topItems))
                state
            } else {
                // This response supplies only the facets, sorting and totals. When the flow is
                // collected, the pager sends its own requests starting from page 1, so page 1 is
                // loaded again.
                val searchResults = MappedFlow(Pager(PagingConfig(pageSize = 20), null, SearchResultsSourceFactory(params)).flow)
                // The final_price facet is left out of the filter groups; price appears only
                // through priceFilterRange and selectedPriceRange.
                val filterGroups = this.facet?.filter { it.key != "final_price" }
                    ?.map { facet ->
                        val sortedOptions = facet.value
                            .map {
                                SearchFilterOption(
                                    id = it.id, label = it.text, numOfItems = it.count)
                            }
                        val displayType = when(facet.key) {
                            "category_nodes" -> FilterDisplayType.CHIPS
                            "promotion_flag" -> FilterDisplayType.TOGGLES
                            else -> FilterDisplayType.EXPANDABLE
                        }
                        SearchFilterGroup(
                            key = facet.key,
                            groupLabel = facet.displayName,
                            filterOptions = sortedOptions,
                            filterGroupLayoutType = displayType
                        )
                    }?.toSet() ?: emptySet()
                val sortingOptions = this.sort?.choices?.map {
                    SortOption(
                        it.name,
                        it.label,
                        it.order.name
                    )
                } ?: emptyList()
                // A missing total counts as 0.
                val totalResult = this.totalItem ?: 0
                // The input's sort takes priority. Otherwise the response's first sort choice is
                // shown as selected, or null if the response offers none.
                val selectedSort = params.sorting ?: this.sort?.choices?.firstOrNull()?.let {
                    SortOption(
                        it.name,
                        it.label,
                        it.order.name
                    )
                }
                // The available price range is only recomputed when the search keyword changes
                if (lastQuery == null || lastQuery != params.searchKeyword) {
                    // The range is taken from whichever response first arrives for a new keyword,
                    // including any filters that request already had.
                    filterState = toPriceRange()
                    lastQuery = params.searchKeyword
                }
                val state = SearchState.Results(
                    resultsForKeyword = params.searchKeyword,
                    totalNumberOfItems = totalResult,
                    productsPagedFlow = searchResults,
                    availableFilters = filterGroups,
                    availableSortOptions = sortingOptions,
                    selectedFilters = params.filters,
                    selectedSortOption = selectedSort,
                    priceFilterRange = filterState,
                    selectedPriceRange = params.priceRange
                )
                state
            }
        }
        return result
    }

    /**
     * The paged results of [params]: each page asks the same query for its page number, 20 a page,
     * until the response's last page.
     */
    private inner class SearchResultsSourceFactory(private val params: SearchInput) : () -> PagingSource<Int, Value> {
        override fun invoke(): PagingSource<Int, Value> = object : PagingSource<Int, Value>() {
            // A null refresh key makes every refresh start again from page 1.
            override fun getRefreshKey(state: PagingState<Int, Value>): Int? = null

            override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> {
                // A null key means the first load, which asks for page 1.
                val page = params.key ?: 1
                val query = GetSearchResultsQuery(
                    this@SearchResultsSourceFactory.params.searchKeyword,
                    filter = this@SearchResultsSourceFactory.params.toFilterOptions(),
                    limit = 20,
                    sort = this@SearchResultsSourceFactory.params.sorting?.let {
                        Optional.Present(SortOrderValue(it.name, FilterCode.fromValue(it.order)))
                    } ?: Optional.Absent,
                    page = page
                )
                // A loader error becomes LoadResult.Error carrying the AppError's text. The
                // previous key is page - 1 only above page 1, and the next key exists only while
                // page is below totalPage. For example, page 3 of 3 gives prev 2 and next null,
                // and a missing totalPage stops paging after the first page.
                return when (val result = api.load(query)) {
                    is Either.Left -> LoadResult.Error(IllegalStateException(result.value.toString()))
                    is Either.Right -> LoadResult.Page(
                        result.value.content?.product?.value.orEmpty(),
                        if (page > 1) page - 1 else null,
                        if (page < (result.value.totalPage ?: 0)) page + 1 else null
                    )
                }
            }
        }
    }
}
