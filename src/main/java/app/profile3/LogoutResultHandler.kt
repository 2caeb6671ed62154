/*
 * Splits a logout result. An error goes to LogoutFailureHandler to be logged, and a Boolean
 * success value goes to the view model's logoutSuccess.
 */
package app.profile3

import address.regions.AppError
import address.regions.Either

class LogoutResultHandler(val viewModel: ProfileEditViewModel) : (Either<AppError, Boolean>) -> Unit {
    override fun invoke(p1: Either<AppError, Boolean>) {
        p1.fold(
            { m -> LogoutFailureHandler(viewModel)(m) },
            viewModel::logoutSuccess
        )
    }
}
