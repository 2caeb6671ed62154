package app.profile3

import address.regions.AppError
import address.regions.Either

internal class LogoutResultBinder(
    val viewModel: EditProfileViewModel,
) : (Either<AppError, Boolean>) -> Unit {
    override fun invoke(either: Either<AppError, Boolean>) {
        // Both outcomes are handed to the view model. Nothing is changed here. Its logout failure
        // is LogoutFailureHandler2; its logout success is the logout event that leaves the screen.
        either.fold(
            LogoutFailureHandler2(viewModel),
        ) { viewModel.emitLogoutEvent() }
    }
}
