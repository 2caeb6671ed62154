/*
 * Routes a redeem result by fold to RedeemFailureHandler or RedeemSuccessHandler, both newly
 * created for the same editor view model on every call.
 */
package app.rewards

import address.regions.Either
import address.regions.AppError as Failure
import app.feed.RedeemRewardResponseData

class RedeemResultObserver(private val viewModel: EditorViewModel) : (Either<Failure, RedeemRewardResponseData>) -> Unit {

  override fun invoke(p1: Either<Failure, RedeemRewardResponseData>) {
    p1.fold(RedeemFailureHandler(viewModel), RedeemSuccessHandler(viewModel))
  }
}
