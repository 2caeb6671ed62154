/*
 * Folds a reward detail result: a failure goes to loadItemError and a loaded item to
 * onItemRetrieved on the view model.
 */
package app.rewards

import address.regions.Either
import address.regions.AppError as Failure
import app.catalog.RewardDetailItem

class RewardDetailObserver(
  private val viewModel: RewardDetailViewModel2
) : Function1<Either<Failure, RewardDetailItem>, Unit> {

  override fun invoke(it: Either<Failure, RewardDetailItem>) {
    it.fold(viewModel::loadItemError, viewModel::onItemRetrieved)
  }
}
