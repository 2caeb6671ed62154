/*
 * Serves two callbacks chosen by receiver. With 0, p0 is a loaded CardData applied to the
 * ShareViewModel in p1, which stops loading, publishes the item and its formatted detail text, and
 * tracks a view event. Otherwise p0 is a loading state that swaps views in the
 * AllStoresPageFragment in p1.
 */
package app.commerce

import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.map.AllStoresPageFragment
import app.storelocator.FeedViewModel
import app.store3.CardData

class DetailResultHandler(private val p1: Any, private val receiver: Int) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        if (receiver == 0) {
            // These casts fail at runtime if p0 or p1 do not fit this branch.
            val itemModel: CardData = p0 as CardData
            val viewModel: ShareViewModel = p1 as ShareViewModel
            viewModel.isLoadingFlag.set(false)
            viewModel.finishEvents.value = itemModel
            viewModel.formattedDetailText.value = viewModel.textFormatter.format(itemModel.detailText)
            val event: AnalyticsEvent = AnalyticsEvent.StoreDetail.Viewed(
                itemModel.displayName,
                itemModel.identifier
            )
            Analytics.trackEvent(event)
        } else {
            val loadingState: FeedViewModel.LoadingState? = p0 as FeedViewModel.LoadingState?
            val fragment: AllStoresPageFragment = p1 as AllStoresPageFragment
            // Switches between the loading view and the content.
            if (loadingState == FeedViewModel.LoadingState.LOADING) {
                // 8 is View.GONE and 0 is View.VISIBLE; null or any other state leaves both views
                // as they are.
                fragment.binding.contentView.visibility = 8
                fragment.binding.loadingView.visibility = 0
            } else if (loadingState == FeedViewModel.LoadingState.DONE) {
                fragment.binding.loadingView.visibility = 8
                fragment.binding.contentView.visibility = 0
            }
        }
    }
}
