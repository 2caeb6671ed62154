/*
 * Fetches the product detail for the view model's params and sends the result to the view model's
 * LiveData fields. On failure it shows either a minimal item built from the params or a retry
 * error banner. On success it fills in images, a cleaned description, bullet lists, the favorite
 * flag and sizes, then ends loading. After that it sends a view_item analytics event, starts a
 * separate submit coroutine and logs a UXCam event. isLoading is cleared on both branches, so
 * callers need not reset it.
 */
package app.commerce

import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.binding.Banner.PlaceholderBanner
import app.binding.ErrorBanner
import app.catalog.CommerceDetailItem
import app.product.ProductDetailsUseCase
import app.stash.Logger2
import app.stash.simpleName
import app.ui.OneShotEvent
import app.ui.toUsZipCode
import com.uxcam.UXCam
import youtube.player.ErrorRetryAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import address.regions.Either

class CommerceDetailLoader(private val viewModel: ProductDetailViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A null productSku is sent as an empty string, while productGroupId is passed through
        // unchanged.
        when (val result = this.viewModel.productInfoSource.fetch(
             ProductDetailsUseCase.Params(this.viewModel.params.productSku ?: "", this.viewModel.params.productGroupId)
           )) {
            is Either.Left -> {
                Logger2.logWarning(scope.simpleName(), "GetCommerceDetailItem Failure - ${this.viewModel.params.itemId} - ${result.value}", null)
                this.viewModel.isLoading.value = false
                // A placeholder item can be shown only when both the title and the group id are
                // known, and its other fields are left null or empty. Without them the user gets
                // an error banner whose action retries through the view model.
                if (this.viewModel.params.title != null && this.viewModel.params.productGroupId != null) {
                    this.viewModel.scrollToTopEvent.postValue(OneShotEvent(Unit))
                    this.viewModel.productState.postValue(CommerceDetailItem(this.viewModel.params.itemId, this.viewModel.params.title,
                                                                             null, null, emptyList(), null, null, null, emptyList(), null, null,
                                                                             this.viewModel.params.productGroupId))
                } else {
                    this.viewModel.dialogEvents.set(OneShotEvent(PlaceholderBanner(
                                                                 ErrorBanner(0, 3, ErrorRetryAction(this.viewModel, 1)))))
                }
            }
            is Either.Right -> {
                val itemValue: CommerceDetailItem = (result as Either.Right).value
                // Additional images are used when the list is present and non-empty. An empty list
                // falls back to imageLinks, and so does null.
                this.viewModel.tags.postValue(itemValue.additionalImages?.takeIf({ it.isNotEmpty() }) ?: itemValue.imageLinks)
                val description = itemValue.description
                // The description is cleaned only when it holds both an opening and a closing
                // paragraph tag, matched without regard to case. Everything up to and including
                // the first <p> is cut, where the +3 is that tag's length, and then one trailing
                // </p> is dropped. Example: "<P>Soft cotton</P>" becomes "Soft cotton"; a </p>
                // that is not at the end stays in the text.
                this.viewModel.productState.postValue(if (description != null
                                                               && description.contains("<p>", ignoreCase = true)
                                                               && description.contains("</p>", ignoreCase = true)) {
                                                                itemValue.copy(description =
                                                                  description
                                                                    .substring(description.indexOf("<p>", ignoreCase = true) + 3)
                                                                    .let { if (it.endsWith("</p>", ignoreCase = true)) it.dropLast(4) else it })
                                                              } else itemValue)
                // Each HTML source is parsed into list items and turned into a bulleted span. A
                // null source posts null, which clears the field.
                this.viewModel.descriptionText.postValue(itemValue.featuresHtmlDescription?.let
                                                          { this.viewModel.parseHtmlListItems(it) }
                                                          ?.let { this.viewModel.buildBulletSpannable(it) })
                this.viewModel.featuresText.postValue(itemValue.sizeFitHtmlDescription?.let
                                                       { this.viewModel.parseHtmlListItems(it) }
                                                       ?.let { this.viewModel.buildBulletSpannable(it) })
                this.viewModel.isVariantSaving.value = itemValue.isFavorite
                this.viewModel.variants.postValue(itemValue.sizes)
                this.viewModel.isLoading.value = false
                // The analytics event uses only the first category path, or null when there is
                // none, and the price is converted to Double only when present.
                val itemId = itemValue.id
                val categoryPath = itemValue.categoryPaths.firstOrNull()
                val evt = AnalyticsEvent.ProductViewed(itemId = itemId, productName = itemValue.title, categoryPath = categoryPath, colorName = itemValue.color,
                                           brand = itemValue.brand, price = itemValue.currentPrice?.toDouble())
                val itemsList = listOf(evt.toItems())
                // The product event becomes a one-entry items list and is sent as a custom
                // view_item event tagged with the commerce_detail screen and the item id.
                Analytics.trackEvent(AnalyticsEvent.Custom("view_item", params = mapOf(
                                       Pair("screenName", "commerce_detail"),
                                       Pair("item_id", itemId),
                                       Pair("impressionType", "product detail"),
                                       Pair("items", itemsList))))
                // This runs as its own coroutine in the view model scope, so the loader returns
                // without waiting for the submission to finish.
                this.viewModel.viewModelScope.launch { SubmitResponseAction(itemValue, viewModel).invoke(this) }
                // The UXCam event is sent only when the SKU maps to a non-null value. Any
                // exception from the call is caught and logged, so the rest of the success path is
                // unaffected.
                this.viewModel.params.productSku?.toUsZipCode()?.let { uxCamErrorTracker ->
                    val uxCamError = mapOf("productID" to uxCamErrorTracker)
                    val analyticsTracker = this.viewModel.analyticsTracker
                    try {
                        UXCam.logEvent("openProductPage", uxCamError)
                    } catch (e: Exception) {
                        Logger2.logError(analyticsTracker.simpleName(), "Sending uxcam event failed", e)
                    }
                }
            }
        }
    }
}
