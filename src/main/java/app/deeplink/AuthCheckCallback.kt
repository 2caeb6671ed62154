package app.deeplink

import address.regions.AppError
import address.regions.Either
import app.profile2.AuthState
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the deep-link view model's wait with true when the user is signed in; a failure or any
 * other state resumes it with false.
 */
internal class AuthCheckCallback(
    private val owner: DeepLinkViewModel,
    private val continuation: Continuation<Boolean>
) : (Either<AppError, AuthState>) -> Unit {

    override fun invoke(state: Either<AppError, AuthState>) {
        continuation.resume(state is Either.Right && state.value == AuthState.LOGGED_IN)
    }
}
