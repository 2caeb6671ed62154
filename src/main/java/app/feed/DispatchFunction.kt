/*
 * Works the same way, as a function object that switches on arity. Arity 0 compares a request's
 * itemId with a RewardItem's id. Arity 1 passes self and a byte array to TwilsockWrapper.f. Arity
 * 2 hides the favorite, share and description sections of the detail fragment. Any other arity
 * treats p as an Either result for the product view model. The whole when is cast to R once, so R
 * must match what the chosen branch returns.
 */
package app.feed

import android.view.View
import app.feed.refresh.FailureLogger
import app.feed.refresh.ProductDetailViewModel
import app.feed4.CarouselWrapper
import app.result.RewardItem
import com.twilio.conversations.twilsock.TwilsockWrapper
import com.galdatec.hatch.feed.presentation.view.CommerceDetailFragment
import address.regions.AppError
import address.regions.Either

class DispatchFunction<P, R>(private val self: Any?, private val arity: Int) : (P) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: P): R = when (arity) {
        0 -> (self as GetRewardItemUseCase.ItemRequest).itemId == (p as RewardItem).id
        1 -> TwilsockWrapper.f(self as TwilsockWrapper, p as ByteArray)
        2 -> {
            val details = self as CommerceDetailFragment
            details.binding.favoriteButton.visibility = View.GONE
            details.binding.shareButton.visibility = View.GONE
            details.binding.descriptionsStartingDivider.visibility = View.GONE
            details.binding.featureBulletsContainer.visibility = View.GONE
            details.binding.sizeFitBulletsContainer.visibility = View.GONE
            details.binding.favoriteButtonContainer.visibility = View.GONE
            Unit
        }
        else -> {
            val result = p as Either<*, *>
            val viewModel = self as ProductDetailViewModel
            val onFailure = FailureLogger(viewModel)
            // A Left sends its AppError to a new FailureLogger built for the view model. A Right
            // is stored in wishlistState.
            when (result) {
                is Either.Left -> onFailure.invoke(result.value as AppError)
                is Either.Right -> viewModel.wishlistState.value = result.value as CarouselWrapper
            }
            Unit
        }
    } as R
}
