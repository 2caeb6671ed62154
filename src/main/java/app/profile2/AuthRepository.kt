package app.profile2

import address.regions.AppError
import address.regions.AsyncTask
import address.regions.Either
import app.account.UserSessionStore
import model2.UseCase

/**
 * Tells whether a user is signed in: the session's access token, which the session store keeps
 * in the app's preferences, is present (LOGGED_IN) or not (LOGGED_OUT). A failure to read the
 * preferences gives Left(AppError.Unexpected).
 */
class AuthRepository(private val userSessionStore: UserSessionStore) : UseCase<Any, Either<AppError, AuthState>>() {

    override suspend fun execute(params: Any): Either<AppError, AuthState> = try {
        val token = userSessionStore.userStore.preferences.sharedPreferences.getString("user.access_token", null)
        Either.Right(if (token.isNullOrEmpty()) AuthState.LOGGED_OUT else AuthState.LOGGED_IN)
    } catch (e: Exception) {
        Either.Left(AppError.Unexpected)
    }

    /** Reads the state in the background and hands it to [onResult] on the main thread. */
    fun fetchAuthState(params: AsyncTask.Companion, onResult: (Either<AppError, AuthState>) -> Unit) =
        execute(params, onResult)
}
