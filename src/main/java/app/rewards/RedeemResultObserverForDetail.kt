/*
 * Folds a redeem result into RedeemFailureRef for a Left or RedeemSuccessRef for a Right, both
 * bound to the given detail view model.
 */
package app.rewards

import address.regions.Either
import address.regions.AppError as Failure
import app.feed.RedeemRewardResponseData

class RedeemResultObserverForDetail(private val viewModel: RewardDetailViewModel) : Function1<Either<Failure, RedeemRewardResponseData>, Unit> {
  override fun invoke(it: Either<Failure, RedeemRewardResponseData>) {
    it.fold(RedeemFailureRef(viewModel), RedeemSuccessRef(viewModel))
  }
}
