/*
 * Handles the result of a profile lookup before logout. Loading is switched off first, so it stops
 * on both outcomes. An AppError then goes to ViewModelFunction with 1, and a profile goes to
 * LogoutDialogFunction.
 */
package app.profile3

import address.regions.AppError
import address.regions.Either
import address.regions.UserProfile

internal class LogoutStartFunction(
    val viewModel: EditProfileViewModel,
) : (Either<AppError, UserProfile>) -> Unit {
    override fun invoke(either: Either<AppError, UserProfile>) {
        viewModel.isLoading.set(false)
        either.fold(
            ViewModelFunction(viewModel, 1),
            LogoutDialogFunction(viewModel),
        )
    }
}
