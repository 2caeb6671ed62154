/*
 * Routes an Either from the account call to the view model: a Left goes to logoutFailure and a
 * Right to logoutSuccess.
 */
package app.profile3

import address.regions.AppError
import address.regions.Either

internal class LogoutResultHandler2(private val viewModel: DeleteAccountViewModel) : Function1<Either<AppError, Boolean>, Unit> {
    override fun invoke(deleteResult: Either<AppError, Boolean>) {
        deleteResult.fold(viewModel::logoutFailure,
            viewModel::logoutSuccess)
    }
}
