package app.feed.viewmodel

import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import app.binding.Banner
import app.ui.NavigationTarget
import app.ui.OneShotEvent
import com.galdatec.hatch.uicommon.navigation.NavigationType

/**
 * The outcome of the sign-up (UserSyncUseCase: create the account, then sign in). Loading stops;
 * a failure shows the form's banner with the server's message, if it gave one, and a success goes
 * on to the main screen signed in.
 */
class AuthResultHandler(val viewModel: EditProfileViewModel) : (Either<AppError, AsyncTask.Companion>) -> Unit {
    override fun invoke(result: Either<AppError, AsyncTask.Companion>) {
        viewModel.loading.value = false
        when (result) {
            is Either.Left -> viewModel.uiState.value = OneShotEvent(
                Banner.ActionBanner(message = (result.value as? AppError.Specific)?.message.orEmpty())
            )
            is Either.Right -> viewModel.events.value =
                OneShotEvent(NavigationTarget.NavigateWithOptions(NavigationType.PROFILE_SAVED, null))
        }
    }
}
