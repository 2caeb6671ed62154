/*
 * Handles the additional-items result: a Left is logged as an error tagged with the view model's
 * simple name, and a Right's value is wrapped in a CarouselsItem and set as priceSummary.
 */
package app.rewards

import app.feed4.CarouselsItem
import address.regions.Either
import address.regions.AppError as Failure
import app.stash.Logger2
import app.stash.simpleName

class AdditionalItemsObserver(
  private val viewModel: RewardDetailViewModel2
) : Function1<Either<Failure, Pair<*, *>>, Unit> {

  override fun invoke(it: Either<Failure, Pair<*, *>>) {
    when (it) {
      is Either.Left -> Logger2.logError(viewModel.simpleName(), "GetAdditionalItemsForReward Failure - ${it.a}", null)
      is Either.Right -> viewModel.priceSummary.set(CarouselsItem(false, it.b))
    }
  }
}
