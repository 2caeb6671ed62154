/*
 * Routes a reward history result. An error goes to RewardHistoryFailureHandler, which logs it, and
 * a list goes to RewardHistoryReceivedHandler, which stores it in the view model.
 */
package app.profile3

import app.profile2.RewardHistoryItem

import address.regions.AppError
import address.regions.Either

class RewardHistoryResultHandler(
        val viewModel: ProfileEditViewModel
) : (Either<AppError, List<RewardHistoryItem>>) -> Unit {
    override fun invoke(p1: Either<AppError, List<RewardHistoryItem>>) {
        p1.fold(
            { m -> RewardHistoryFailureHandler(viewModel)(m) },
            { list -> RewardHistoryReceivedHandler(viewModel)(list) }
        )
    }
}
