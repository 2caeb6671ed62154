/*
 * Publishes a loaded pair of carousels as the finished loading state, then reports impressions for
 * each half. A half that is not a commerce carousel is passed as null.
 */
package app.commerce

import app.feed4.CarouselWrapper
import app.feed4.CarouselsItem

class PairResultHandler(private val viewModel: ProductDetailViewModel) : Function1<Pair<*, *>, Unit> {
    override fun invoke(p1: Pair<*, *>) {
        viewModel.loadingState.set(CarouselsItem(false, p1))
        ProductDetailViewModel.trackProductImpressions(p1.first as? CarouselWrapper.CommerceCarouselWrapper)
        ProductDetailViewModel.trackProductImpressions(p1.second as? CarouselWrapper.CommerceCarouselWrapper)
    }
}
