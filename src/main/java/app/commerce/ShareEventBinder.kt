/*
 * Routes a share result to EarnDetailViewModel: failures go to shareFailure and successes open the
 * share dialog, and both lower loading.
 */
package app.commerce

import address.regions.AppError as Failure
import app.catalog.ShareResult
import address.regions.Either

internal class ShareEventBinder(
    private val viewModel: EarnDetailViewModel,
) : (Either<Failure, ShareResult>) -> Unit {
    override fun invoke(result: Either<Failure, ShareResult>) {
        result.fold(viewModel::shareFailure, viewModel::openShareDialog)
    }
}
