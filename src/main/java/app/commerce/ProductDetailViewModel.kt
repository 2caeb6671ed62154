/*
 * Backs the product detail screen: the constructor builds the navigation helper and starts the
 * similar-items request and two coroutine loaders, and the screen then reads the LiveData and
 * observable fields. Wishlist and variant actions follow one pattern: change productState at once,
 * mirror its sizes into variants, call the use case on the IO dispatcher, then on the main thread
 * either keep the change or roll it back and raise selectionErrorEvent. productState is the shared
 * source that every action reads; a null value makes the actions do nothing or report an error.
 * Product descriptions given as HTML lists are turned into indented bullet text.
 */
package app.commerce

import com.galdatec.hatch.R
import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import android.app.Application
import android.net.Uri
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.LeadingMarginSpan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.binding.Banner
import app.binding.FormattedMessage
import app.catalog.CommerceDetailItem
import app.catalog.ShareResult
import app.catalog.SizeItem
import app.network.headers.ConfigProvider
import app.conversations.StoreSyncTask
import app.country.ProfileUseCase
import app.feed.spec.CardCarouselFeedItemSpec
import app.feed3.MyFavoriteStoreFeedItem
import app.feed4.CarouselWrapper
import app.feed4.CarouselsItem
import app.feed4.CommerceCarouselItem
import app.observable.ObservableFloatValue
import app.observable.ObservableValue
import app.observable.ParcelableFlag
import app.product.AdditionalItemsUseCase
import app.product.ProductDetailsUseCase
import app.ui.NavigationTarget
import app.ui.OneShotEvent
import app.ui.toUsZipCode
import com.galdatec.hatch.uicommon.navigation.NavigationUris
import feed.navigation.FeedItemClickHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import product.EventSender
import product.SelectVariantUseCase
import product.WishlistRemover

class ProductDetailViewModel(
    val params: ProductDetailViewModel.Params,
    val productInfoSource: ProductDetailsUseCase,
    similarSource: AdditionalItemsUseCase,
    val fetchUseCase: AsyncTask<ShareResult, CommerceDetailItem>,
    val catalogRepository: EventSender,
    val analytics: StoreSyncTask,
    val sessionStore: ProfileUseCase,
    private val configProvider: ConfigProvider,
    val application: Application,
    private val selectVariantUseCase: SelectVariantUseCase,
    private val wishlistUseCase: WishlistRemover,
    val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    /**
     * itemId feeds the similar-items request only when it parses as an integer, and hasVariants
     * decides whether navigation uses productUri or a URI built from itemId.
     */
    data class Params(
        val itemId: String,
        val productGroupId: String?,
        val productSku: String?,
        val defaultCategory: String?,
        val sourceScreenLinkUri: String?,
        val isEnterTransitionUsed: Boolean = false,
        val hasVariants: Boolean,
        val productUri: Uri?,
        val productLink: String?,
        val title: String? = null
    )

    val navigationEvents = MutableLiveData<OneShotEvent<NavigationTarget>>()
    val snackbarEvents = ObservableValue<OneShotEvent<FormattedMessage>>()
    val dialogEvents = ObservableValue<OneShotEvent<Banner>>()
    val isLoading = ParcelableFlag(false)
    /**
     * Starts from params.defaultCategory before any product data arrives.
     */
    val productImageUrl = MutableLiveData(params.defaultCategory)
    /**
     * Stays null until the product is loaded; onWishlistToggled returns early and selectVariant
     * raises selectionErrorEvent while it is null.
     */
    val productState = MutableLiveData<CommerceDetailItem?>()
    val tags = MutableLiveData<List<String>?>()
    val descriptionText = MutableLiveData<SpannableStringBuilder?>()
    val featuresText = MutableLiveData<SpannableStringBuilder?>()
    val selectionErrorEvent = MutableLiveData<OneShotEvent<Unit>>()
    val quantity = ObservableFloatValue()
    val isExpanded = ParcelableFlag()
    val message = ObservableValue("")
    val scrollToTopEvent = MutableLiveData<OneShotEvent<Unit>>()
    /**
     * A copy of productState's sizes, set again after each local change; onWishlistToggled reads
     * it to choose between selecting directly and opening the picker.
     */
    val variants = MutableLiveData<List<SizeItem>?>(null)
    val variantsPickerEvent = MutableLiveData<OneShotEvent<List<SizeItem>>>()
    val variantSelectedEvent = MutableLiveData<OneShotEvent<Unit>>()
    val loadingState = ObservableValue(CarouselsItem())
    /**
     * Moves with isFavorite in the local updates: true on selection, false on removal, and set
     * back when the server call fails.
     */
    val isVariantSaving = ParcelableFlag(false)
    val navigationHelper: FeedItemClickHandler
    val headerModel = CardCarouselFeedItemSpec()
    val reviewSummary = MutableLiveData<MyFavoriteStoreFeedItem?>(null)
    val selectedOptions = MutableLiveData<List<String>>(emptyList())
    val isRefreshing = ParcelableFlag(false)

    init {
        // The helper sends its navigation targets through navigationEvents and tags them with
        // ANALYTICS_SOURCE_SCREEN.
        navigationHelper = FeedItemClickHandler(
            navigationEvents,
            if (params.hasVariants) {
                // May be null, since productUri is nullable.
                params.productUri
            } else {
                // On this branch hasVariants is false, so false is what the builder receives; the
                // source screen link is parsed into a Uri when present.
                NavigationUris.buildUri(
                    Uri.parse("storefront://product"), params.itemId, params.hasVariants,
                    params.sourceScreenLinkUri?.let { Uri.parse(it) },
                    null
                ).build()
            },
            ANALYTICS_SOURCE_SCREEN
        )
        // The product's load (CommerceDetailLoader) turns this off.
        isLoading.set(true)

        // Null when params.itemId is not a plain integer. The null is passed on as is.
        val id = params.itemId.toIntOrNull()
        // SKU without its "us" affix, cut to six characters
        val sku = params.productSku?.let { it.removePrefix("us").take(6) }
        // Example: itemId "123" and productSku "usAB12345XY" give id 123 and sku "AB1234"; itemId
        // "abc" gives a null id.
        similarSource.execute2(AdditionalItemsUseCase.Params(id, sku), ShareActionHandler(this))

        // Inside launch, this is the coroutine scope, which the loader receives; the two loaders
        // run concurrently in viewModelScope and are cancelled when the view model is cleared.
        viewModelScope.launch { CommerceDetailLoader(this@ProductDetailViewModel)(this) }
        // The user's store for the questions block (reviewSummary).
        viewModelScope.launch { MatchingItemLoader(this@ProductDetailViewModel)() }
        // Set from a string resource on every construction.
        message.set(application.getString(R.string.cannot_return_items_access_by_link))
        isRefreshing.set(true)
    }

    /**
     * Removes the product from the wishlist when it is a favorite, otherwise starts a variant
     * selection; does nothing before the product is loaded.
     */
    fun onWishlistToggled() {
        val state = productState.value ?: return
        if (state.isFavorite) {
            isVariantSaving.set(false)
            // Local removal before the server answers: isFavorite goes false and every size is
            // deselected, but selectedSizeId is kept so a failure can restore the selection.
            productState.setValue(
                productState.value?.copy(
                    isFavorite = false,
                    sizes = productState.value?.sizes?.map { size ->
                        if (size.isSelected) {
                            size.copy(isSelected = false)
                        } else {
                            size
                        }
                    }
                )
            )
            productState.value?.sizes?.let {
                variants.setValue(it)
            }
            // Runs off the main thread, so the early error goes out with postValue, and later
            // LiveData writes switch to Dispatchers.Main.
            viewModelScope.launch(Dispatchers.IO) {
                val sku = state.productSku?.toUsZipCode()
                // Without a SKU mapped by toUsZipCode there is nothing to remove; the error event
                // is posted and the coroutine ends.
                if (sku == null) {
                    selectionErrorEvent.postValue(OneShotEvent(Unit))
                    return@launch
                }
                // Left is the failure branch and restores the favorite; Right keeps the removal
                // and tracks it.
                wishlistUseCase.fetch(sku).let { result ->
                    when (result) {
                        is Either.Left -> withContext(Dispatchers.Main) {
                            selectionErrorEvent.setValue(OneShotEvent(Unit))
                            isVariantSaving.set(true)
                            // Example: selectedSizeId 7 marks only the size with id 7 as selected
                            // again; with a null selectedSizeId no size is reselected.
                            productState.setValue(
                                productState.value?.copy(
                                    isFavorite = true,
                                    sizes = productState.value?.sizes?.map { size ->
                                        if (size.id == productState.value?.selectedSizeId) {
                                            size.copy(isSelected = true)
                                        } else {
                                            size
                                        }
                                    }
                                )
                            )
                            productState.value?.sizes?.let {
                                variants.setValue(it)
                            }
                        }
                        is Either.Right -> {
                            // Clears the stored selection on the main thread; the tracking below
                            // then reads the updated productState from the IO thread.
                            withContext(Dispatchers.Main) {
                                productState.setValue(
                                    productState.value?.copy(selectedSizeId = null)
                                )
                            }
                            // The tracked SKU is the toUsZipCode form without its "us" prefix,
                            // sent with the list id and name from the result.
                            productState.value?.let { product ->
                                val sku = product.productSku?.toUsZipCode()?.let { it.removePrefix("us") }
                                AnalyticsTracker.trackWishlistToggle(
                                    analyticsTracker,
                                    AnalyticsTracker.Screen.PDP,
                                    result.value.listId,
                                    result.value.listName,
                                    product.currentPrice,
                                    AnalyticsTracker.Product(
                                        productSubCategory = product.categoryPaths.joinToString(),
                                        productName = product.title,
                                        productPrice = product.currentPrice,
                                        productBrand = product.brand,
                                        productSKU = sku
                                    )
                                )

                            }
                        }
                    }
                }
            }
        } else {
            // A null variants list does nothing; a single variant is selected directly; any other
            // count, including an empty list, goes to the picker.
            variants.value?.let {
                if (it.size == 1) {
                    selectVariant(it.first().id)
                } else {
                    variantsPickerEvent.setValue(OneShotEvent(it))
                }
            }
        }
    }

    /**
     * Marks variantId as chosen on the product, saves it through selectVariantUseCase, and rolls
     * back on failure.
     */
    fun selectVariant(variantId: Int) {
        // The size group, the sizes and a SKU that toUsZipCode can map are all required; if any is
        // missing, only the error event is raised.
        if (productState.value == null
            || productState.value?.sizeGroupId == null
            || productState.value?.sizes == null
            || productState.value?.productSku?.toUsZipCode() == null
        ) {
            selectionErrorEvent.setValue(OneShotEvent(Unit))
            return
        }
        // Non-null by the check above.
        val sizeGroupId = productState.value!!.sizeGroupId!!
        val zipCode = productState.value!!.productSku!!.toUsZipCode()!!
        val variantParams = SelectVariantUseCase.Params(
            productId = zipCode,
            sizeGroupId = sizeGroupId,
            variantId = variantId,
        )
        isVariantSaving.set(true)
        // Only the size whose id equals variantId changes; other sizes keep their current flags.
        productState.setValue(
            productState.value?.copy(
                isFavorite = true,
                sizes = productState.value?.sizes?.map { size ->
                    if (size.id == variantId) {
                        size.copy(isSelected = true)
                    } else {
                        size
                    }
                }
            )
        )
        productState.value?.sizes?.let {
            variants.setValue(it)
        }
        // The result is handled on the main thread for LiveData writes; the analytics call runs
        // back on the IO thread.
        viewModelScope.launch(Dispatchers.IO) {
            selectVariantUseCase.fetch(variantParams).let { result ->
                when (result) {
                    is Either.Left -> withContext(Dispatchers.Main) {
                        // Failure undoes the local change: isFavorite false and the chosen size
                        // deselected, with variants refreshed to match.
                        selectionErrorEvent.setValue(OneShotEvent(Unit))
                        isVariantSaving.set(false)
                        productState.setValue(
                            productState.value?.copy(
                                isFavorite = false,
                                sizes = productState.value?.sizes?.map { size ->
                                    if (size.id == variantId) {
                                        size.copy(isSelected = false)
                                    } else {
                                        size
                                    }
                                }
                            )
                        )
                        productState.value?.sizes?.let {
                            variants.setValue(it)
                        }
                    }

                    is Either.Right -> {
                        withContext(Dispatchers.Main) {
                            variantSelectedEvent.setValue(OneShotEvent(Unit))
                            // The selected size is recorded only after the server confirms it.
                            // onWishlistToggled relies on this id to restore the selection after a failed
                            // removal.
                            productState.setValue(productState.value?.copy(selectedSizeId = variantId))
                        }
                        // Tracked only on success, with the list id and name returned by the use
                        // case and the SKU without its "us" prefix.
                        productState.value?.let { product ->
                            val sku = product.productSku?.toUsZipCode()?.let { it.removePrefix("us") }
                            AnalyticsTracker.trackVariantSelect(
                                analyticsTracker,
                                AnalyticsTracker.Screen.PDP,
                                result.value.listId,
                                result.value.listName,
                                product.currentPrice,
                                AnalyticsTracker.Product(
                                    productSubCategory = product.categoryPaths.joinToString(),
                                    productName = product.title,
                                    productPrice = product.currentPrice,
                                    productBrand = product.brand,
                                    productSKU = sku
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Hands the share result to ProfileUpdateHandler.
     */
    fun openShareDialog(result: ShareResult) = ProfileUpdateHandler(this).invoke(result)

    /**
     * The error's details are not used; the expanded state is closed and the generic snackbar
     * shown.
     */
    fun shareFailure(error: AppError) {
        isExpanded.set(false)
        showSnackbarError()
    }

    fun showSnackbarError() {
        // Uses a fixed string resource id with no format arguments.
        snackbarEvents.set(OneShotEvent(FormattedMessage(2132017464, arrayOf(), null)))
    }

    /**
     * Returns the trimmed text of each li under the first ul, or null when there is no ul or
     * parsing throws. Example: "<ul><li> A </li><li>B</li></ul>" gives ["A", "B"]; an empty ul
     * gives an empty list.
     */
    fun parseHtmlListItems(htmlText: String): ArrayList<String>? {
        try {
            val doc = Jsoup.parse(htmlText)
            val ulElement: Element? = doc.select("ul").firstOrNull()
            ulElement?.let {
                val descriptionItems = ArrayList<String>()
                // select matches descendants, so items of lists nested in this ul are included
                // too.
                val items = it.select("li")
                for (item in items) {
                    val itemText = item.text()
                    val trimmedItemText = itemText.trim().toString()
                    descriptionItems.add(trimmedItemText)
                }
                return descriptionItems
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * Returns null for an empty list, otherwise one bullet line per item. Example: ["A", "B"]
     * gives "• A\n• B\n", each line carrying its own margin span.
     */
    fun buildBulletSpannable(bulletItems: ArrayList<String>): SpannableStringBuilder? {
        if (bulletItems.isEmpty()) return null

        return SpannableStringBuilder().apply {
            for (bullet in bulletItems) {
                val bulletText = "• $bullet\n"
                val styledLine = SpannableString(bulletText)
                val bulletIndent = 30  // indent of the following lines
                val bulletRadius = 5  // indent of the first line
                // The span covers the whole line, newline included, so each item is its own
                // indented paragraph.
                styledLine.setSpan(
                    LeadingMarginSpan.Standard(bulletRadius, bulletIndent),
                    0,
                    styledLine.length,
                    0
                )
                append(styledLine)
            }
        }
    }

    companion object {
        private const val ANALYTICS_SOURCE_SCREEN = "commerce_detail"

        /**
         * Sends one impressions event for the carousel's product items; a null carousel or list
         * sends nothing, and an empty result still sends an event with an empty list.
         */
        fun trackProductImpressions(carousel: CarouselWrapper.CommerceCarouselWrapper?) {
            // Positions count only product items after filtering. Example: a header followed by
            // two products gives positions 0 and 1.
            val list: List<AnalyticsEvent.ProductImpression> = carousel?.list?.filterIsInstance<CommerceCarouselItem>()?.mapIndexed { index: Int, item: CommerceCarouselItem ->
                AnalyticsEvent.ProductImpression(
                    productId = item.id,
                    productName = item.title,
                    productSubCategory = item.categoryPaths.firstOrNull(),
                    productColor = item.color,
                    productBrand = item.brand,
                    productPrice = item.price?.toDouble(),
                    productPosition = index.toLong()
                )
            } ?: return
            Analytics.trackEvent(
                AnalyticsEvent.ProductImpressions(ANALYTICS_SOURCE_SCREEN, list)
            )
        }
    }
}
