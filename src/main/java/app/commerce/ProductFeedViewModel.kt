package app.commerce

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import app.binding.IntSelectionCallback
import app.catalog.SizeItem
import app.feed2.FeedItem
import app.feed3.MyFavoriteStoreFeedItem
import app.filter.FilterPanelState
import app.filter.PriceRange
import app.filter.SortDialogParams
import app.filter.SortItem
import app.store3.SearchFilterGroup
import app.store3.SearchInput
import app.store3.SelectedPriceRange
import app.store3.SortOption
import app.ui.NavigationTarget
import app.ui.OneShotEvent
import app.ui.TextValue
import app.ui.state.AppNavigator
import com.galdatec.hatch.feed.presentation.view.widget.FilterAndSortWidget
import feed.items.CommerceFeedItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.ExperimentalCoroutinesApi
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import address.regions.Either
import app.store3.SearchState
import kotlinx.coroutines.launch
import product.SearchResultsLoader
import product.SelectVariantUseCase
import product.SizeFetcher

/**
 * The product search screen's view model: it holds what the user searches for, which the sort and
 * filter choices update, and the events the search page (SearchFragment) shows.
 */
class ProductFeedViewModel(
    navigator: AppNavigator,
    private val searchResultsLoader: SearchResultsLoader,
    val sizeFetcher: SizeFetcher,
    private val selectVariantUseCase: SelectVariantUseCase
) : ViewModel(), FilterAndSortWidget.SortAndFilterCallback, FilterAndSortWidget.Listener {

    /**
     * The search as it stands: keyword, filters, sorting and price range. A changed sort choice is
     * written here (SortChangeHandler).
     */
    val searchInput = MutableStateFlow(SearchInput())

    /** The filters and price range applied to the results; a result chip removes its part. */
    val selectedFilters = MutableStateFlow(SelectedFilters(null, null))

    /**
     * What the results list shows for the search as it stands: the keyword's suggestions while
     * typing, its paged products with the results header, or the no-results page.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val searchResults: Flow<PagingData<FeedItem>> = searchInput
        .combine(selectedFilters) { input, selected ->
            input.copy(filters = selected.filterGroups, priceRange = selected.priceRange)
        }
        .flatMapLatest { input ->
            if (input.searchKeyword.isBlank()) return@flatMapLatest flowOf(PagingData.empty<FeedItem>())
            loadingState.postValue(true)
            val result = searchResultsLoader.fetch(input)
            loadingState.postValue(false)
            when (result) {
                is Either.Left -> {
                    errorToast.postValue(OneShotEvent(Unit))
                    flowOf(PagingData.empty())
                }
                is Either.Right -> when (val state = result.value) {
                    is SearchState.Suggestions -> flowOf(PagingData.from(
                        state.suggestedKeywords.map { FeedItem.SuggestionItem(it) } +
                            listOfNotNull(state.topItems.takeIf { it.isNotEmpty() }?.let { FeedItem.ProductsCarouselItem(it) })
                    ))
                    is SearchState.NoResults -> flowOf(PagingData.from(
                        listOf(FeedItem.NoResultsHeaderItem(state.resultsForKeyword), FeedItem.NoResultsStatusItem.instance) +
                            state.alternativeSuggestions.map { FeedItem.NoResultSuggestionItem(it) } +
                            listOfNotNull(state.trendingItems.takeIf { it.isNotEmpty() }?.let { FeedItem.ProductsCarouselItem(it) })
                    ))
                    is SearchState.Results -> {
                        results = state
                        state.productsPagedFlow.map { FilterStateLambda(state, this)(it, emptySet()) }
                    }
                }
            }
        }
        .cachedIn(viewModelScope)

    @JvmField val loadingState = MutableLiveData(false)
    val refreshing = MutableLiveData(false)
    @JvmField val navigationEvents = MutableLiveData<OneShotEvent<NavigationTarget>>()
    val sortDialog = MutableLiveData<OneShotEvent<SortDialogParams<*>>>()
    val viewState = MutableLiveData<OneShotEvent<FilterPanelState.FilterPanelData>>()
    val campaigns = MutableLiveData<OneShotEvent<List<SizeItem>>>()
    val errorToast = MutableLiveData<OneShotEvent<Unit>>()
    val snackbar = MutableLiveData<OneShotEvent<Unit>>()

    /** The main screen's pager as the search page's back icon moves it (ToolbarClickListener). */
    @JvmField val stashState = PagerState(navigator)

    private var active = false

    /** The results shown last: the filter and sort buttons offer their filters and sort options. */
    private var results: SearchState.Results? = null

    /**
     * Searches [query]; while the user is still typing only suggestions are asked for. The field's
     * text reaching the debounce after a search of that same text (a picked suggestion, the
     * keyboard's search) leaves that search as it is.
     */
    fun search(query: String, isUserStillTyping: Boolean) {
        searchInput.update {
            if (isUserStillTyping && it.searchKeyword == query) it
            else it.copy(searchKeyword = query, isUserStillTyping = isUserStillTyping)
        }
    }

    /** The search page is shown (true) or left. */
    fun setActive(active: Boolean) {
        this.active = active
    }

    /** A product of the results opens its details. */
    fun onProductClick(item: CommerceFeedItem) {
        val sku = item.productSku ?: item.productLink ?: return
        navigationEvents.value = OneShotEvent(NavigationTarget.NavigateWithOptions(Uri.parse("galdatec://product/$sku")))
    }

    /** The product and size group whose size the user picks for the wishlist (TimedSizeLoader). */
    var selectedFavoriteItem: SelectedFavoriteItem? = null

    /** A result's heart: its sizes with their stock are loaded, then one is picked for the wishlist. */
    fun onQuickAddClick(item: CommerceFeedItem) {
        loadingState.value = true
        viewModelScope.launch { TimedSizeLoader(item, this@ProductFeedViewModel).load(this) }
    }

    fun onFavoriteStoreClick(store: MyFavoriteStoreFeedItem) {
    }

    fun onBrowseClick() {
    }

    /** A size picked in the size dialog. */
    fun onOptionSelected(id: Int) = selectSize(id)

    /**
     * Adds the selected product to the wishlist with size [sizeId] (none for a product without
     * sizes): the snackbar tells of it, a failure shows the error toast.
     */
    fun selectSize(sizeId: Int?) {
        val favorite = selectedFavoriteItem ?: return
        viewModelScope.launch {
            val params = SelectVariantUseCase.Params(favorite.zipCode, favorite.sizeGroupId, sizeId ?: 0)
            when (selectVariantUseCase.fetch(params)) {
                is Either.Left -> showError(true)
                is Either.Right -> snackbar.value = OneShotEvent(Unit)
            }
        }
    }

    fun showError(show: Boolean) {
        if (show) errorToast.value = OneShotEvent(Unit)
    }

    override fun onSortAndFilter(mode: FilterAndSortWidget.Mode) = select(mode)

    /**
     * The results header's buttons: the sort sheet with the results' sort options, or the filter
     * sheet with their filters and price range, whose apply narrows the search.
     */
    override fun select(mode: FilterAndSortWidget.Mode) {
        val results = results ?: return
        if (mode == FilterAndSortWidget.Mode.SORT) {
            val options = results.availableSortOptions.map { ProductSortOption(TextValue.Raw(it.label), it) }
            val selected = options.firstOrNull { it.sortOption == results.selectedSortOption } ?: options.firstOrNull() ?: return
            sortDialog.value = OneShotEvent(SortDialogParams<ProductSortOption>(selected, ArrayList(options), SortChangeHandler(this)))
            return
        }
        val groups = results.availableFilters.map { group ->
            FilterPanelState.FilterGroup(group.key, group.groupLabel,
                group.filterOptions.map { FilterPanelState.KeywordSuggestion(it.id, it.label, it.numOfItems) }, group.filterGroupLayoutType)
        }
        val range = results.priceFilterRange?.let { PriceRange(it.label, it.minPrice, it.maxPrice) }
        val input = searchInput.value
        val panel = FilterPanelState.PanelData(groups, range, Pair(null, null)) { filters, price ->
            searchResultsLoader.getItemCount(input.copy(isUserStillTyping = false, filters = filters, priceRange = SelectedPriceRange(price.first, price.second)))
        }
        val apply = FilterPanelState.Params { filters, price ->
            selectedFilters.value = SelectedFilters(filters, SelectedPriceRange(price.first as Int?, price.second as Int?))
        }
        val selected = selectedFilters.value
        viewState.value = OneShotEvent(FilterPanelState.FilterPanelData(panel, apply,
            selected.filterGroups.orEmpty().flatMap { it.filterOptions }.map { it.id }.toSet(),
            Pair(selected.priceRange?.min, selected.priceRange?.max)))
    }

    /** A product of the results on its way into the wishlist, with its size once picked. */
    data class SelectedFavoriteItem(
        val zipCode: String,
        val size: Int?,
        val sizeGroupId: Int,
        val commerceFeedItem: CommerceFeedItem
    )

    /** The filters and price range that narrow the results. */
    data class SelectedFilters(
        val filterGroups: Set<SearchFilterGroup>?,
        val priceRange: SelectedPriceRange?
    )

    /** Selects a page of the main screen's pager. */
    class PagerState(navigator: AppNavigator) {
        @JvmField val tabSelector = IntSelectionCallback { navigator.host.showScreen(it) }
    }

    /**
     * One entry of the sort dialog: the text it shows and the sorting the search then uses.
     */
    data class ProductSortOption(
        @JvmField val value: TextValue,
        val sortOption: SortOption
    ) : SortItem {
        override fun getOption(): TextValue = value
    }
}
