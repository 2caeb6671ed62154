package app.stash.profile

import address.regions.AsyncTask
import app.profile2.LogoutUseCase

/**
 * The profile screens' way back to sign-in, as their view models run it (execute2 with their
 * parameters): the account's logout (LogoutUseCase).
 */
class AppNavigator(private val logoutUseCase: LogoutUseCase) : AsyncTask<Boolean, Any?>() {
    override suspend fun fetch(params: Any?) = logoutUseCase.logout()
}
