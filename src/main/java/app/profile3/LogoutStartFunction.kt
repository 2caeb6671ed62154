package app.profile3

import address.regions.Either

internal class LogoutStartFunction(
    val viewModel: EditProfileViewModel,
) : (Either) -> Unit {
    override fun invoke(either: Either) {
        // Loading is cleared before folding, whichever branch the result takes.
        viewModel.isLoading.set(false)
        either.fold(
            ViewModelFunction(viewModel, 1),
            LogoutDialogFunction(viewModel),
        )
    }
}
