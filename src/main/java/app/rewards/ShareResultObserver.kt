/*
 * Folds a share result: a failure goes to shareFailure and a success to openShareDialog on the
 * detail view model.
 */
package app.rewards

import address.regions.Either
import address.regions.AppError as Failure
import app.catalog.ShareResult

class ShareResultObserver(
  private val viewModel: RewardDetailViewModel2
) : Function1<Either<Failure, ShareResult>, Unit> {

  override fun invoke(it: Either<Failure, ShareResult>) {
    it.fold(viewModel::shareFailure, viewModel::openShareDialog)
  }
}
