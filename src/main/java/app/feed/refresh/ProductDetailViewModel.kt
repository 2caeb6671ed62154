/*
 * Base view model for a product detail screen that loads product content through a flow use case
 * and tracks item selections. fetchProduct raises loadingFlag, takes the loader's first result in
 * viewModelScope, and then either hands a failure to EarnEventHandler or stores the items in
 * colorState. Selections go through actionHandler to the click handler and then into the
 * repository's selectedStore. Navigation events from that handler reach errorEvents through
 * ProductEventForwarder.
 */
package app.feed.refresh

import android.net.Uri
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.commerce.StoreListViewState as SelectedStoreState
import app.feed.helpers.FavoriteSection
import app.feed.listeners.EarnEventHandler
import app.feed.helpers.SelectContentTracker
import app.feed.spec.CardCarouselFeedItemSpec
import app.feed3.FeedItem
import app.feed4.CarouselWrapper
import app.observable.ObservableValue
import app.observable.ParcelableFlag
import app.recommendations.ItemGroup as ColorItem
import app.recommendations.LocationChecker as ProductRequest
import app.recommendations.Recommendations as ProductResult
import app.binding.FormattedMessage
import app.binding.ScreenState
import app.ui.NavigationTarget
import app.ui.OneShotEvent
import feed.navigation.FeedItemClickHandler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import address.regions.AsyncTask
import address.regions.FlowUseCase

abstract class ProductDetailViewModel(favoriteSection: FavoriteSection, val productRepository: SelectedStoreState, val productLoader: FlowUseCase<ProductRequest, ProductResult>, productSource: AsyncTask<out CarouselWrapper, Any>, val productUri: Uri) : ViewModel() {

    val productSource = productSource as AsyncTask<CarouselWrapper, Any>

    val refreshListener = RefreshListener(this)

    val loadingFlag = ParcelableFlag()

    /**
     * Each selection goes first to sizeSelector and then becomes the repository's selected store
     * value.
     */
    val actionHandler = object : SelectContentTracker() {
        override fun onItemSelected(view: View, item: FeedItem, position: Int) {
            sizeSelector.onItemSelected(view, item, position)
            productRepository.selectedStore.value = item
        }
    }

    val errorEvents = MutableLiveData<OneShotEvent<NavigationTarget>>()

    /**
     * Declared after actionHandler but used only once onItemSelected runs, which is after
     * construction, so the order is safe at runtime.
     */
    private val sizeSelector = FeedItemClickHandler(favoriteSection, ProductEventForwarder(this))

    val productState = ObservableValue<OneShotEvent<FormattedMessage>>()

    val sizeItemsState = ObservableValue<OneShotEvent<ScreenState>>()

    val colorState = ObservableValue<ColorItem>()

    val cartLoadingFlag = ParcelableFlag()

    val productDetailsHolder = NoOpCallback()

    val wishlistState = ObservableValue<CarouselWrapper>()

    val imageLoader = CardCarouselFeedItemSpec(7)

    /**
     * The loading flag is raised synchronously, before the coroutine starts, and forceRefresh is
     * passed into the request unchanged. Only the first value the flow emits is used, and first()
     * throws if the flow completes without emitting.
     */
    fun fetchProduct(forceRefresh: Boolean) {
        loadingFlag.setEnabled(true)
        viewModelScope.launch {
            val request = ProductRequest(2, forceRefresh)
            val flow = productLoader.start(request)
            val result = flow.first()

            // Within this method the loading flag is cleared only on the success branch. The
            // failure value goes to EarnEventHandler instead.
            result.fold({ EarnEventHandler(this@ProductDetailViewModel, 1).invoke(it) }, { handleResponseData(it) })
        }
    }

    /** The loaded content ends the loading flag and shows. */
    private fun handleResponseData(response: ProductResult) {
        loadingFlag.setEnabled(false)
        colorState.set(response.items)
    }
}
