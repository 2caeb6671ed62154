package app.profile3

import address.regions.Either

internal class LogoutResultBinder(
    val viewModel: EditProfileViewModel,
) : (Either) -> Unit {
    override fun invoke(either: Either) {
        // Both outcomes are handed to the view model. Nothing is changed here.
        either.fold(
            viewModel::logoutFailure,
            viewModel::logoutSuccess,
        )
    }
}
