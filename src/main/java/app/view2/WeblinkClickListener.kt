/*
 * Handles a click on a promo detail item. If the detail is loaded, it sends an item-selected
 * event; then, for website items, it resolves the item's link and posts a one-shot navigation
 * event to the view model's shareResult. A resolved http or https address is wrapped in the
 * product web deep link, and any other resolved URI is navigated to directly. A failed or null
 * resolution opens the raw link in the in-app web view.
 */
package app.view2

import android.view.View
import android.webkit.URLUtil
import androidx.core.net.toUri
import app.R
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.commerce.PromoDetailViewModel
import app.stash.Logger2
import app.stash.simpleName
import app.store3.SortedPromoDetailDto
import app.ui.NavigationTarget
import app.ui.OneShotEvent
import app.ui.web.UrlFragmentArgs
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.Exception
import kotlinx.coroutines.runBlocking
import androidx.navigation.NavOptions

class WeblinkClickListener(
    private val host: PromoDetailViewModel.ItemHandler,
    private val item: SortedPromoDetailDto.SortedPromoItemDto
) : View.OnClickListener {
    override fun onClick(v: View) {
        val viewModel = host.viewModel
        val detailItem = viewModel.detailItem.value
        // No selection event is sent while the detail item has not loaded.
        if (detailItem != null) {
            Analytics.trackEvent(AnalyticsEvent.CardEvent.ItemSelected(
                detailId = detailItem.id,
                itemId = item.id
            ))
        }
        // Only WEBSITE items do anything beyond the analytics event.
        when(item.type) {
            SortedPromoDetailDto.SortedPromoItemDto.PromoItemType.WEBSITE -> {
                val url = item.data
                val result = try {
                    // runBlocking waits on the calling thread until resolveUri returns. Any
                    // exception is logged at debug level and treated as having no result.
                    runBlocking(EmptyCoroutineContext) { viewModel.resolveUri(url) }
                } catch (e: Exception) {
                    Logger2.logDebug(
                        viewModel.simpleName(),
                        "Getting uri from weblink($url) failed"
                    )
                    null
                }
                // URLUtil.isNetworkUrl accepts only http and https addresses. Such an address is
                // placed, encoded, in the deep link's url query parameter.
                viewModel.shareResult.setValue(if (result != null && URLUtil.isNetworkUrl(result.toString())) {
                    val href = result.toString()
                    val targetUri = "storeapp-web://product".toUri().buildUpon()
                        .appendQueryParameter("url", href).build()
                    OneShotEvent(
                        NavigationTarget.NavigateWithOptions(
                            navAction = targetUri,
                            navData = null
                        )
                    )
                } else if (result != null) {
                    // A resolved URI with any other scheme is passed to navigation unchanged.
                    OneShotEvent(
                        NavigationTarget.NavigateWithOptions(
                            navAction = result,
                            navData = null
                        )
                    )
                } else {
                    // Fall back to opening the link in the in-app web view
                    val args = UrlFragmentArgs(url)
                    // Pops the back stack to u_details without removing that destination, so the
                    // web view opens directly above the details screen.
                    val navOptions = NavOptions.Builder().setPopUpTo(R.id.u_details, false).build()
                    OneShotEvent(NavigationTarget.CartNavigation(args, navOptions))
                })
            }
        }
    }
}
