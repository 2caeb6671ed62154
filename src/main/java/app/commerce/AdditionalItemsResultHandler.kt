/*
 * Receives the result of the additional-items load started by EarnDetailViewModel: a failure is
 * only logged as a warning and leaves the carousel state as it was, while a success replaces
 * additionalItemsEvent with a FeedItemViewState built from false and the result pair.
 */
package app.commerce

import app.stash.Logger2
import app.stash.simpleName
import address.regions.AppError as Failure
import feed.viewstate.FeedItemViewState
import address.regions.Either

internal class AdditionalItemsResultHandler(
    private val viewModel: EarnDetailViewModel,
) : (Either<Failure, Pair<*, *>>) -> Unit {
    override fun invoke(result: Either<Failure, Pair<*, *>>) {
        when (result) {
            is Either.Left -> {
                Logger2.logWarning(
                    tag = viewModel.simpleName(),
                    msg = "GetAdditionalItemsForActivity Failure - ${result.a}", throwable = null)
            }

            is Either.Right -> {
                viewModel.additionalItemsEvent.set(FeedItemViewState(false, result.b))
            }
        }
    }
}
